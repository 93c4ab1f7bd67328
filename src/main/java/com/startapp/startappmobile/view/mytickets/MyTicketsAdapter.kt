/*
 * Holds a nullable list of tickets and shows each one in a grid cell inflated from a single
 * layout. Each cell shows the event title, the formatted start time, the formatted price, the
 * picture loaded by Glide, and a status colored by whether it is paid. Callers replace the content
 * with clearItems and then setItems, and each call sends the matching range notification so the
 * RecyclerView removes and then inserts rows. Taps on a cell go to the registered Clicklistener
 * with the ticket at the bound position. The ViewHolder owns the currency, date and number
 * formatting helpers.
 */
package com.startapp.startappmobile.view.mytickets

import android.annotation.SuppressLint
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.TicketResponse
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.text.NumberFormat
import java.text.SimpleDateFormat

class MyTicketsAdapter: RecyclerView.Adapter<MyTicketsAdapter.ViewHolder>() {
    /**
     * The setter is private, so only setClicklistener assigns it; while it is null, taps do
     * nothing.
     */
    var clickListener: Clicklistener? = null
        private set
    var longClickListener: Clicklistener? = null
        private set
    /**
     * Null stands for an empty list; getItemCount maps it to zero.
     */
    private var items: List<TicketResponse>? = null

    fun setClicklistener(clickListener: Clicklistener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: Clicklistener) {
        this.longClickListener = longClickListener
    }

    fun setItems(items: List<TicketResponse>?) {
        this.items = items
        // Announces insertion of positions 0 up to size, which matches the RecyclerView only when
        // it was empty before; that is why the activity calls clearItems first.
        this.notifyItemRangeInserted(0, items!!.size)

    }

    fun getItems(): List<TicketResponse>? {
        return items
    }

    fun getItemByPosition(position: Int): TicketResponse{
        // Nothing checks the index, so the position must be within the current list.
        return items!![position]
    }

    fun clearItems(){
        // The count is read before the list is nulled, because itemCount returns zero afterwards.
        val size = itemCount
        items = null
        notifyItemRangeRemoved(0, size)
    }

    interface Clicklistener {
        fun onItemClickListener(item: TicketResponse)
        fun onItemLongClickListener(item: TicketResponse)


    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(items!![position])
        // A new click handler replaces the old one on every bind of a reused view, and it looks
        // the ticket up by the position captured at bind time.
        holder.itemView.setOnClickListener {
            if(clickListener != null)
                clickListener?.onItemClickListener(items!![position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = (LayoutInflater.from(parent!!.context)
                .inflate(R.layout.activity_mytickets_list_item, parent, false))

        return ViewHolder(view)
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private var tiketItems: TicketResponse? = null


        /**
         * Starts from the default-locale currency format, then swaps the symbols for "Rp. ", ','
         * as the decimal separator and '.' for grouping. The number of fraction digits still comes
         * from the locale's currency. Any exception leaves the result as "Rp. 0".
         */
        fun formatcurrency(harga: Int): String {
            var IDR_CURRENCY: DecimalFormat? = null
            var aftadj = "Rp. 0"
            try{
                IDR_CURRENCY = DecimalFormat.getCurrencyInstance() as DecimalFormat
                val dfs = DecimalFormatSymbols(Locale("in", "ID"))
                dfs.currencySymbol = "Rp. "
                dfs.monetaryDecimalSeparator = ','
                dfs.groupingSeparator = '.'
                IDR_CURRENCY.decimalFormatSymbols = dfs
                aftadj = IDR_CURRENCY.format(harga)
            }catch (e: Exception){
            }

            return aftadj
        }

        /**
         * Turns a timestamp with a 'T' separator and a trailing 'Z' into space-separated form
         * without the 'Z' and parses it. It then prints the abbreviated weekday, day, month
         * number, year and 12-hour time with an AM/PM marker. Both formats use the default locale
         * and time zone, and a parse failure is not caught.
         */
        fun formatdate(date:String): String{
            var tgl = date.replace("T"," ")
            tgl = tgl.replace("Z","")
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val sdf1 = SimpleDateFormat("EEE, dd MM yyyy hh:mm a")
            val reformattedStr = sdf1.format(sdf.parse(tgl))

            return reformattedStr
        }

        fun numberFormatter(number: Int): String {
            var string = "Rp. 0"
            try{
                // Grouping here follows the device locale, unlike formatcurrency, which always
                // groups with '.'.
                string = "Rp. " + NumberFormat.getInstance().format(number)
            }catch (e:Exception){
            }

            return string
        }

        @SuppressLint("ResourceAsColor")
        fun bindView(itemTiket: TicketResponse?) {
            tiketItems = itemTiket
                // The name, date, price and image are written only when both the ticket and its
                // event are non-null.
                tiketItems?.let {
                    tiketItems?.event?.let {
                        event ->
                        with(itemView){
                            // items
                            val iveventtickets =  itemView.findViewById<ImageView>(R.id.iveventstickets)
                            val tveventnameticket =  itemView.findViewById<TextView>(R.id.tveventnametickets)
                            val tveventdateticket =  itemView.findViewById<TextView>(R.id.tveventdatetickets)
                            val tveventpriceticket =  itemView.findViewById<TextView>(R.id.tveventpricetickets)

                            tveventnameticket.text = event.eventtitle
                            tveventdateticket.text = formatdate(event.event_start)
                            tveventpriceticket.text = formatcurrency(event.price)
                            Glide.with(itemView.context).load(event.picture).into(iveventtickets)

                        }
                    }
                }

            // The status is written on every bind; a null status gives empty text in red.
            val status = tiketItems?.status
            with(itemView) {

                val tvstatuskomunitas = itemView.findViewById<TextView>(R.id.tvstatustickets)
                tvstatuskomunitas.text = status

                // Only the exact string "PAID" turns green; any other value, including lowercase,
                // is red.
                if(status == "PAID"){
                    tvstatuskomunitas.setTextColor(Color.parseColor("#00ff00"))
                }else{
                    tvstatuskomunitas.setTextColor(Color.parseColor("#ff0000"))

                }
            }
        }
    }
}
