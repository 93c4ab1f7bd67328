/*
 * Callbacks the presenter uses to report progress, the fetched list or a failure, plus the setters
 * that fill both event lists.
 */
package com.startapp.startappmobile.view.communityprofile.event

import com.startapp.startappmobile.data.local.Events
import com.startapp.startappmobile.view.base.ViewFragment

interface EventsFragmentView : ViewFragment {
    fun onSuccessGetEventList(events: List<Events>?)
    fun onFailGetEvent(message: String)
    fun onprogress()
    fun  SetListEvent(events: List<Events>?)
    fun  SetListlast(events: List<Events>)
}
