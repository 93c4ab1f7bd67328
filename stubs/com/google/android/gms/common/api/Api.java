// Stand-in for Google Play services' Api (com.google.android.gms.common.api): a key naming an API and
// the type of its options.
package com.google.android.gms.common.api;

public final class Api<O> {
}
