/*
 * Declares the callbacks the forum presenter can call on its screen: list success, failure,
 * progress, and SetListForums, which replaces the shown forums.
 */
package com.startapp.startappmobile.view.communityprofile.forum

import com.startapp.startappmobile.data.local.Forums
import com.startapp.startappmobile.view.base.ViewFragment

interface ForumFragmentView : ViewFragment {
    fun onSuccessGetForumList(forums: List<Forums>?)
    fun onFailGetForum(message: String)
    fun onprogress()
    fun SetListForums(forums: List<Forums>)

}
