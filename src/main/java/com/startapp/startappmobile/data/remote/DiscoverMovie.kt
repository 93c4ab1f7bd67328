/*
 * Empty class with no fields, constructor arguments or methods.
 */
package com.startapp.startappmobile.data.remote

class DiscoverMovie
