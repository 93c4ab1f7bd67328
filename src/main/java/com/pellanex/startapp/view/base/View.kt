/*
 * Lifecycle hooks a view exposes for being attached and detached.
 */
package com.pellanex.startapp.view.base

interface View {

    fun onAttach()

    fun onDetach()
}
