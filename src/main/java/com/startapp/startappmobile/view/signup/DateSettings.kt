/*
 * Receives the date chosen in a DatePickerDialog through onDateSet and keeps the Context it was
 * built with.
 */
package com.startapp.startappmobile.view.signup

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker

class DateSettings : DatePickerDialog.OnDateSetListener {

    var con: Context

    constructor(con: Context){
        this.con = con
    }

    override fun onDateSet(p0: DatePicker?, p1: Int, p2: Int, p3: Int) {

    }


}
