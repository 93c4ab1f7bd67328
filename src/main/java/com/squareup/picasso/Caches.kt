/*
 * Hands out the cache held by a given Picasso instance.
 */
package com.squareup.picasso

fun getInternalCache(picasso: Picasso): Cache {
    return picasso.cache
}
