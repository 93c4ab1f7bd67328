/*
 * Screen for creating a new community event or editing an existing one, with the mode chosen by
 * the TYPE extra. onCreate reads the extras, registers the activity with CreateEventsPresenter,
 * fills the form from the passed event in update mode, then wires the pickers and the save button.
 * The start and end fields are filled by a date dialog followed by a time dialog. Save checks that
 * all six fields are non-empty, builds an InsertEventsRequest and hands it to the presenter as an
 * insert or an update. Results come back through the CreateEventsView callbacks, which toast the
 * message, hide the progress bar and close the screen on success.
 */
package com.startapp.startappmobile.view.event

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.Events
import com.startapp.startappmobile.data.remote.InsertEventsRequest

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_create_events.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast

class CreateEventsActivity : AppCompatActivity(), CreateEventsView {
    private lateinit var presenter: CreateEventsPresenter
    @Inject
    protected lateinit var preference: PreferenceManager
    /**
     * Community id from the IDKOMUNITAS extra, converted with toInt() when saving, so a
     * non-numeric value throws at that point.
     */
    lateinit var idkomunitas: String
    /**
     * Either "UPDATE", which switches on edit mode, or "INSERT"; the save handler treats every
     * value other than "INSERT" as an update.
     */
    lateinit var tipeinput: String
    /**
     * Stays null for inserts; in update mode it holds the parcelled event whose id and status are
     * reused when updating or deleting.
     */
    var event:Events?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_events)
        setSupportActionBar(toolbar)
        toolbar.setTitle("Create Event")
        // Injection must run before save is pressed, because the request reads the user id from
        // preference.
        App.appComponent.inject(this)
        presenter = CreateEventsPresenter()
        idkomunitas = intent.getStringExtra("IDKOMUNITAS")
        tipeinput = intent.getStringExtra("TYPE")
        // Registers this activity with the presenter before edit mode can wire the delete button,
        // so presenter results always have a view to report to.
        onAttach()
        if(tipeinput.equals("UPDATE")){
            seteditmode()
        }else{
            event=null
        }

        initelement()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

    }

    /**
     * Requires an EVENTS parcelable whose start and end are non-null, because the !! on them
     * throws otherwise.
     */
    fun seteditmode(){
        BtnHapusEvent.setVisibility(View.VISIBLE)
        event=intent.getParcelableExtra("EVENTS")
        edtjudulevent.setText(event?.eventtitle)
        edtkontenevent.setText(event?.eventdescription)
        // Server timestamps are shown in the yyyy-MM-dd HH:mm:ss form that the pickers write.
        edtstartevent.setText(formatdate(event?.event_start!!))
        edtendtevent.setText(formatdate(event?.event_end!!))
        edthargaevent.setText(event?.price.toString())
        edtkuotaevet.setText(event?.kuota.toString())
        var picture=event?.picture
        Glide.with(this).load(picture).apply(RequestOptions().centerCrop()).into(imgLogoEvents)
        // Delete only runs after the user confirms the dialog; Cancel just closes it.
        BtnHapusEvent.setOnClickListener {
            alert("Delete this Event?") {
                title = "Confirmation"
                positiveButton("Delete") {
                    presenter.DeleteEvents(event?.id!!,event?.idcommunity.toString()) }
                negativeButton("Cancel") {}
            }.show()
        }
    }
    /**
     * Strips the T and Z of an ISO-style timestamp and reformats it; for example
     * "2019-03-05T14:30:00Z" becomes "2019-03-05 14:30:00". Input
     * without seconds makes parse throw.
     */
    fun formatdate(date:String):String{
        var newDate1 = date.replace("T"," ")
        var newDate = newDate1.replace("Z","")
        val fromPeople =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val myFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val reformattedStr = myFormat.format(fromPeople.parse(newDate))
        return reformattedStr
    }
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.home
        ) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
    /**
     * The date fields are driven only through the pickers, so their text always has the picker
     * format.
     */
    fun initelement(){
        edtstartevent.setClickable(true)
        edtstartevent.setOnClickListener({
            showDateDialog(edtstartevent)
        })
        edtendtevent.setClickable(true)
        edtendtevent.setOnClickListener({
            showDateDialog(edtendtevent)
        })

        // Both branches reject the form with a toast if any of the six fields is empty; price and
        // quota must also parse as Int, or toInt() throws.
        btnSimpanEvent.setOnClickListener(View.OnClickListener {
            if(tipeinput.equals("INSERT")){
                if(edtjudulevent.getText().toString().equals("") ||
                    edtkontenevent.getText().toString().equals("") ||
                    edtstartevent.getText().toString().equals("") ||
                    edtendtevent.getText().toString().equals("") ||
                    edthargaevent.getText().toString().equals("") ||
                    edtkuotaevet.getText().toString().equals("") ){
                    toast("Fill all data!")
                }else{
                   var param=InsertEventsRequest(idkomunitas.toInt(),edtjudulevent.getText().toString(),
                        edtkontenevent.getText().toString(),
                        "https://ak0.picdn.net/shutterstock/videos/344983/thumb/1.jpg",
                        "OPEN REGISTRATION",
                        edtstartevent.getText().toString(),
                        edtendtevent.getText().toString(),
                        edthargaevent.getText().toString().toInt(),
                        edtkuotaevet.getText().toString().toInt(),
                       preference.getUser().getUserId())
                    presenter.insertEvents(param)
                }
            }else{
                if(edtjudulevent.getText().toString().equals("") ||
                    edtkontenevent.getText().toString().equals("") ||
                    edtstartevent.getText().toString().equals("") ||
                    edtendtevent.getText().toString().equals("") ||
                    edthargaevent.getText().toString().equals("") ||
                    edtkuotaevet.getText().toString().equals("") ){
                    toast("Fill all data!")
                }else{
                   // An update keeps the event's existing status instead of the fixed status used
                   // for inserts, so event must have been set by seteditmode.
                   var param=InsertEventsRequest(idkomunitas.toInt(),edtjudulevent.getText().toString(),
                        edtkontenevent.getText().toString(),
                        event?.picture ?: "https://ak0.picdn.net/shutterstock/videos/344983/thumb/1.jpg",
                        event?.status!!,
                        edtstartevent.getText().toString(),
                        edtendtevent.getText().toString(),
                        edthargaevent.getText().toString().toInt(),
                        edtkuotaevet.getText().toString().toInt(),
                       preference.getUser().getUserId())
                    // The event id is passed separately from the request body, as a string.
                    presenter.UpdateEvents(param,event?.id.toString())
                }
            }

        })
    }

    override fun onDestroy() {
        onDetach()
        super.onDestroy()
    }

    /**
     * presenter is always assigned in onCreate before this runs.
     */
    override fun onAttach() {
        if (presenter != null) presenter.onAttach(this)
    }

    override fun onDetach() {
        if (presenter != null) presenter.onDetach()    }

    /**
     * Failure callbacks hide the progress bar and leave the form open so the user can retry.
     */
    override fun onFailInsertEvents(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        progressBarInsertEvent.visibility= View.GONE
    }

    override fun onFailUpEvents(message: String?) {
        Toast.makeText(this, message.toString(), Toast.LENGTH_LONG).show()
        progressBarInsertEvent.visibility= View.GONE
    }

    /**
     * On success the screen is closed; the progress bar is hidden on the finishing activity.
     */
    override fun onSuccesUpEvents(message: String?) {
        Toast.makeText(this, message.toString(), Toast.LENGTH_LONG).show()
        finish()
        progressBarInsertEvent.visibility= View.GONE
    }

    /**
     * Shown while a presenter request is in progress; every result callback hides it again.
     */
    override fun onCatProgress() {
        progressBarInsertEvent.visibility= View.VISIBLE
    }

    override fun onSuccesInsertEvents(message: String) {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show()
        finish()
        progressBarInsertEvent.visibility= View.GONE
    }

    /**
     * Opens at today's date; picking a date writes the date alone, e.g. "2019-03-05", then chains
     * straight into the time picker for the same field.
     */
    private fun showDateDialog(edittext: EditText) {

        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val newCalendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val newDate = Calendar.getInstance()
            newDate.set(year, monthOfYear, dayOfMonth)
            edittext.setText(dateFormatter.format(newDate.time))
            showtimeDialog(edittext,year,monthOfYear,dayOfMonth)
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.setTitle("Select Date")
        datePickerDialog.show()
    }
    /**
     * Receives the picked year, zero-based month and day, and opens a 24-hour time picker preset
     * to the current time.
     */
    private fun showtimeDialog(edittext: EditText,tahun:Int,bulan: Int,hari: Int) {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss ", Locale.getDefault())
        val mcurrentTime = Calendar.getInstance()
        val hour = mcurrentTime.get(Calendar.HOUR_OF_DAY)
        val minute = mcurrentTime.get(Calendar.MINUTE)
        val mTimePicker: TimePickerDialog
        mTimePicker = TimePickerDialog(this, TimePickerDialog.OnTimeSetListener { timePicker, selectedHour, selectedMinute ->
            // combine the picked date with the picked time
            val newDate = Calendar.getInstance()
            // The five-argument set leaves seconds untouched, so they come from the current clock;
            // picking 14:30 on 2019-03-05 gives text like "2019-03-05 14:30:17 " with a trailing
            // space from the pattern.
            newDate.set(tahun, bulan, hari, selectedHour, selectedMinute)
            edittext.setText(dateFormatter.format(newDate.time))
        }, hour, minute, true)//Yes 24 hour time
        mTimePicker.setTitle("Select Time")
        mTimePicker.show()
    }
}
