/*
 * Presenter contract: binds a View subtype on attach and releases it on detach.
 */
package com.pellanex.startapp.view.base

interface Presenter<in T: View> {

    fun onAttach(view: T)

    fun onDetach()
}
