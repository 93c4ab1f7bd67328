/*
 * View-side contract with callbacks for when a fragment is attached and detached.
 */
package com.startapp.startappmobile.view.base

interface ViewFragment {

    fun onAttachFragment()

    fun onDetachFragment()
}
