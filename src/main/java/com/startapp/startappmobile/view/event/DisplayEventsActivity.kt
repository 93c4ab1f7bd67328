/*
 * Shows one event received through the intent extras and lets the user buy a ticket for it. It
 * works through DisplayEventsPresenter, which reports back through the DisplayEventsView
 * callbacks. onCreate asks the presenter whether the ticket is already bought. A bought ticket
 * reveals the QR button and the payment link, and locks the buy button. A new purchase goes
 * through a confirmation dialog, then to the payment screen. Users whose role is ADMIN also get an
 * edit menu.
 */
package com.startapp.startappmobile.view.event

import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.Events
import com.startapp.startappmobile.data.remote.BeliTIket
import com.startapp.startappmobile.view.mytickets.PaymentDirectionActivity

import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import net.glxn.qrgen.android.QRCode

import org.jetbrains.anko.alert
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity
import android.support.v7.app.AppCompatActivity

class DisplayEventsActivity : AppCompatActivity(), DisplayEventsView {
    /**
     * Called when the presenter finds the ticket already bought. It shows the QR button and
     * payment text that onCreate hid, and sets isClickable to false on the buy button.
     */
    override fun onSuccesIsbought(message: String?) {

        findViewById<Button>(R.id.btnshowQR).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnshowQR).visibility= View.VISIBLE
        findViewById<TextView>(R.id.textView40).visibility= View.VISIBLE

        findViewById<Button>(R.id.btnshowQR).setOnClickListener {

          // The QR code encodes tiketId from the intent extras, so it shows "0" when that extra
          // was absent.
          showQRCode(tiketId)
        }
        findViewById<TextView>(R.id.textView40).onClick {
            // Passes the event price under the "total" key so the payment screen can show the
            // amount due.
            startActivity<PaymentDirectionActivity>("total" to event.price)
        }
        findViewById<Button>(R.id.btnbuyticket).isClickable = false
        findViewById<Button>(R.id.btnbuyticket).setText("You have bought this ticket!")
        findViewById<ProgressBar>(R.id.progressBardisevent).visibility = View.GONE
    }

    /**
     * After a successful purchase, shows the message, locks the buy button and opens the payment
     * screen with the price.
     */
    override fun onSuccesBuy(message: String?) {
        Toast.makeText(this, message.toString(), Toast.LENGTH_LONG).show()
        findViewById<ProgressBar>(R.id.progressBardisevent).visibility = View.GONE
        findViewById<Button>(R.id.btnbuyticket).isClickable = false
        findViewById<Button>(R.id.btnbuyticket).setText("You have bought the ticket!")
        findViewById<ProgressBar>(R.id.progressBardisevent).visibility = View.GONE
        startActivity<PaymentDirectionActivity>("total" to event.price)
    }

    /**
     * Shows the progress bar, which every success or failure callback hides again.
     */
    override fun onCatProgress() {
        findViewById<ProgressBar>(R.id.progressBardisevent).visibility = View.VISIBLE
    }

    override fun onFailBuy(message: String?) {
        Toast.makeText(this, message.toString(), Toast.LENGTH_LONG).show()
        findViewById<ProgressBar>(R.id.progressBardisevent).visibility = View.GONE
    }

    /**
     * Registers this activity with the presenter so its results reach these callbacks.
     */
    override fun onAttach() {
        presenter.onAttach(this)
    }

    override fun onDetach() {
        presenter.onDetach()
    }

    override fun onDestroy() {
        onDetach()
        super.onDestroy()
    }


    private lateinit var presenter: DisplayEventsPresenter
    private lateinit var event: Events
    private lateinit var role: String
    private lateinit var idkomunitas: String
    /**
     * Holds the ticket id as text; the int extra defaults to 0, giving "0".
     */
    private lateinit var tiketId: String
    @Inject
    protected lateinit var  preference : PreferenceManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_display_events)

        event = intent.getParcelableExtra("EVENTS")
        role = intent.getStringExtra("ROLE")
        idkomunitas =intent.getStringExtra("IDKOMUNITAS")
        tiketId = this.intent.getIntExtra("TIKETID", 0).toString()
        findViewById<Toolbar>(R.id.toolbar).title =event.eventtitle
        setSupportActionBar(findViewById(R.id.toolbar))
        // Fills preference, which the buy confirmation reads for the user id.
        App.appComponent.inject(this)
        // Stays hidden until onSuccesIsbought reports an existing purchase.
        findViewById<Button>(R.id.btnshowQR).visibility = View.GONE
        findViewById<TextView>(R.id.textView40).visibility = View.GONE
        presenter = DisplayEventsPresenter()
        // The activity must be attached before isbought runs, or its callback has no view to
        // reach.
        onAttach()
        presenter.isbought(event.id)
        setkontent()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        // Only the ADMIN role inflates the edit menu; other roles see no items from this menu.
        if (role == "ADMIN") {inflater.inflate(R.menu.menu_setting_events, menu)}
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item?.itemId
        // Opens the edit screen in UPDATE mode with the same event and community id, and closes
        // this screen.
        if (id == R.id.editevents) {
            val intent = Intent(this, CreateEventsActivity::class.java)
            intent.putExtra("EVENTS", event)
            intent.putExtra("TYPE", "UPDATE")
            intent.putExtra("IDKOMUNITAS", idkomunitas)
            startActivity(intent)
            finish()

        } else if (id == R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }
    /**
     * Wires the buy button and fills the views from the event; a null field leaves that view's
     * layout text unchanged.
     */
    fun setkontent(){
        findViewById<Button>(R.id.btnbuyticket).setOnClickListener {
            alert {
                title = "Confirmation"
                positiveButton("Yes"){ buyTicket() }
                negativeButton("Cancel") {}
            }.show()

        }
        event.picture?.let {
            Glide.with(this).load(it).apply(RequestOptions().centerCrop()).into(findViewById<ImageView>(R.id.ivgambarevents))
        }
        event.status?.let { findViewById<TextView>(R.id.textView22).text = it }
        event.eventtitle?.let { findViewById<TextView>(R.id.tvnamaevent).text = it }
        event.event_start?.let { findViewById<TextView>(R.id.tvstartdate).text = formatdate(it)
             }
        event.event_end?.let { findViewById<TextView>(R.id.tvenddate).text = formatdate(it) }
        val kuota = event.kuota
        findViewById<TextView>(R.id.tvjumlahpeserta).text = kuota.toString()
        // Price is shown only when positive; zero or null keeps the layout's default text.
        event.price?.let { if (it>0){ findViewById<TextView>(R.id.tvhargaevent).text=formatcurrency(it)} }
        event.eventdescription?.let { findViewById<TextView>(R.id.tvkontentevent).text =
        it }

    }
    fun buyTicket() {
        // The user id is read at confirm time, not on screen creation.
        val userId = preference.user.userId
        val idevents = event.id.toInt()
        // Records the purchase time as the current moment in the default locale's
        // date-time format.
        val date =DateFormat.getDateTimeInstance().format(Date())
        val total = event.price
        // The ticket carries user id, event id as Int, date, price and an empty final
        // string.
        val tiket =  BeliTIket(userId,idevents,date,total,"")
        Log.d("testttttt",tiket.toString())
        presenter.butticket(tiket)
    }
    /**
     * Turns an ISO-style timestamp into a readable one in the default locale and time zone; a
     * trailing Z is read as UTC. For example, on a device in UTC, "2019-03-05T14:30:00Z" becomes
     * "2019-03-05 14:30:00" and then "Tue, 05 03 2019 02:30 PM".
     */
    fun formatdate(date:String):String{
        var date =date
        date = date.replace("T", " ")
        // The Z is dropped for the pattern, but a time that had it is parsed as UTC, not local.
        val utc = date.endsWith("Z")
        date = date.replace("Z", "")
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        if (utc) df.timeZone = TimeZone.getTimeZone("UTC")
        val newDate = SimpleDateFormat("EEE, dd MM yyyy hh:mm a")
        val date1 = df.parse(date)
        val reformattedStr = newDate.format(date1)
        return reformattedStr
    }
    /**
     * Formats an amount in rupiah style using the default locale's currency pattern with replaced
     * symbols. With a two-decimal pattern, 150000 gives "Rp. 150.000,00".
     */
    fun formatcurrency(harga:Int):String{

        val IDR_CURRENCY = DecimalFormat.getCurrencyInstance() as DecimalFormat

        // Indonesian symbols, so money is grouped with '.' in every locale (newer Android keeps a
        // separate monetary grouping separator), then the three values set below.
        val symbols = DecimalFormatSymbols(Locale("in", "ID"))

        symbols.setCurrencySymbol("Rp. ");
        symbols.setMonetaryDecimalSeparator(',');
        symbols.setGroupingSeparator('.');

        IDR_CURRENCY.setDecimalFormatSymbols(symbols);
        val formattedEndingBalance = IDR_CURRENCY.format(harga)
        return  formattedEndingBalance
    }
    /**
     * Creates a 250x250 QR image file for the ticket id, decodes it into a bitmap and shows it in
     * a cancelable dialog.
     */
    fun showQRCode(tiketId: String) {
        val myBitmap = QRCode.from("$tiketId").withSize(250, 250).file()
        val myImage =BitmapFactory.decodeFile(myBitmap.absolutePath)
        val mBuilder = AlertDialog.Builder(this)
        val mView  = layoutInflater.inflate(R.layout.barcode_layout,null)
        mView.findViewById<ImageView>(R.id.imageQrCode).setImageBitmap(myImage)
        mBuilder.setView(mView).setCancelable(true)
        // The dialog returned by show() is kept so the close button can dismiss it.
        val mAlertDialog = mBuilder.show()
        mView.findViewById<Button>(R.id.btnTutup).setOnClickListener {
            mAlertDialog.dismiss()
        }
    }
}
