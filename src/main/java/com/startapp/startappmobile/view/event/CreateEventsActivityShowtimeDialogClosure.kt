/*
 * Formats a time chosen in a time picker as a date-time on a day fixed at construction, then
 * writes that text into the given field.
 */
package com.startapp.startappmobile.view.event

import android.app.TimePickerDialog
import android.widget.EditText
import android.widget.TimePicker

import java.text.SimpleDateFormat
import java.util.Calendar

internal class CreateEventsActivityShowtimeDialogClosure constructor(
    private val tahun: Int,
    private val bulan: Int,
    private val hari: Int,
    private val edittext: EditText,
    private val dateFormatter: SimpleDateFormat
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(timePicker: TimePicker, selectedHour: Int, selectedMinute: Int) {
        val newtime = Calendar.getInstance()
        // Calendar months count from zero; seconds and milliseconds keep the values of the current
        // instant.
        newtime.set(tahun, bulan, hari, selectedHour, selectedMinute)
        edittext.setText(dateFormatter.format(newtime.time))
    }
}
