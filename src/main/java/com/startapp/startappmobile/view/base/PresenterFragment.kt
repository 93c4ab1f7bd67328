/*
 * Presenter side of a fragment pair, attached to a ViewFragment and then detached.
 */
package com.startapp.startappmobile.view.base

interface PresenterFragment<in T : ViewFragment> {
    fun onAttach(view: T)

    fun onDetach()
}
