/*
 * Callbacks the event presenter drives: a progress signal, then a success or failure message for
 * insertion or for update and deletion.
 */
package com.startapp.startappmobile.view.event

import com.pellanex.startapp.view.base.View

interface CreateEventsView : View {
    fun onCatProgress()
    fun onSuccesInsertEvents(message : String)
    fun onFailInsertEvents(message : String)
    fun onSuccesUpEvents(message : String?)
    fun onFailUpEvents(message : String?)
}
