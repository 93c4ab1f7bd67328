/*
 * Callbacks through which MyCommunityPresenter reports loading, results and errors to its screen.
 */
package com.startapp.startappmobile.view.community.mycommunity

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.local.KomunitasByUser

interface MyCommunityView :View{

    fun onLoad()
    fun onLoadSuccess(list: MutableList<KomunitasByUser>?)
    fun onLoadFail(message: String)
    fun setList(list: MutableList<KomunitasByUser>?)

}
