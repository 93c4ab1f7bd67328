/*
 * Declares the callbacks a membership screen gets while loading join-community requests, receiving
 * a list, failing, and getting a response status.
 */
package com.startapp.startappmobile.view.membership

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.local.ReqJoinCommunity

interface MembershipView: View {
    fun onLoad()
    fun onLoadSuccess(list: List<ReqJoinCommunity>?)
    fun onLoadFail(message: String)
    fun setList(list: List<ReqJoinCommunity>?)
    fun onResponseSuccess(status: String)

}
