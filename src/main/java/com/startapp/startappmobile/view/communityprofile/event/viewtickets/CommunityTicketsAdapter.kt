/*
 * Binds CommunityTicketResponse rows to list-item views and formats their name, start date, price,
 * image and status. The activity replaces the contents by calling clearItems and then setItems,
 * and a null list counts as empty. Each bind attaches a click handler that passes the item at that
 * position to the single registered Clicklistener. The nested ViewHolder holds the date and
 * currency formatting used while binding.
 */
package com.startapp.startappmobile.view.communityprofile.event.viewtickets

import android.annotation.SuppressLint
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.CommunityTicketResponse

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.TimeZone

import kotlinx.android.synthetic.main.activity_mytickets_list_item.view.*

class CommunityTicketsAdapter : RecyclerView.Adapter<CommunityTicketsAdapter.ViewHolder>() {
    private var clickListener: Clicklistener? = null
    private var longClickListener: Clicklistener? = null
    // A null list means empty, and getItemCount then returns 0.
    private var items: List<CommunityTicketResponse>? = null

    fun setClicklistener(clickListener: Clicklistener) {
        this.clickListener = clickListener
    }

    fun getClickListener(): Clicklistener? {
        return clickListener
    }

    fun setLongClicklistener(longClickListener: Clicklistener) {
        this.longClickListener = longClickListener
    }

    fun getLongClickListener(): Clicklistener? {
        return longClickListener
    }

    fun setItems(items: List<CommunityTicketResponse>?) {
        this.items = items
        // Announces an insertion over the whole range starting at 0, which matches the adapter's
        // state only when it was empty just before, as it is after clearItems. A null list inserts
        // nothing.
        notifyItemRangeInserted(0, getItemCount())
    }

    fun getItems(): List<CommunityTicketResponse>? {
        return this.items
    }

    fun getItemByPosition(position: Int): CommunityTicketResponse {
        return this.items!!.get(position)
    }

    fun clearItems() {
        // The count is taken before items is nulled, because getItemCount would return 0
        // afterwards; with 5 old items this removes positions 0 through 4.
        val size = getItemCount()
        items = null
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(items!![position])
        // The handler is set again on every bind, so a recycled view reports the item for the
        // position it was last bound to.
        holder.itemView.setOnClickListener {
            if (getClickListener() != null) {
                getClickListener()?.onItemClickListener(items!!.get(position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // Inflated with attachToRoot set to false, because RecyclerView adds the view to the
        // parent itself.
        return ViewHolder(LayoutInflater.from(parent!!.context).inflate(R.layout.activity_mytickets_list_item, parent, false))
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var tiketItems: CommunityTicketResponse? = null

        /**
         * Uses the default locale's currency pattern but swaps in the "Rp. " symbol, ',' for
         * decimals and '.' for grouping, so the thousands in 150000 show as 150.000.
         */
        fun formatcurrency(harga: Int): String {
            try {
                val IDR_CURRENCY = DecimalFormat.getCurrencyInstance() as DecimalFormat
                val formatRp = DecimalFormatSymbols(Locale("in", "ID"))
                formatRp.setCurrencySymbol("Rp. ")
                formatRp.setMonetaryDecimalSeparator(',')
                formatRp.setGroupingSeparator('.')
                IDR_CURRENCY.decimalFormatSymbols = formatRp
                return IDR_CURRENCY.format(harga)
            } catch (e: Exception) {
                // Any formatting exception falls back to the fixed text "Rp. 0".
                return "Rp. 0"
            }

        }

        fun formatdate(date: String): String {
            // Replacing 'T' with a space and dropping 'Z' turns the timestamp into the "yyyy-MM-dd
            // HH:mm:ss" shape that the parser expects; a trailing 'Z' marks UTC, so it is parsed so.
            var inputDate = date.replace("T", " ")
            inputDate = inputDate.replace("Z", "")
            val fromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            if (date.endsWith("Z")) fromPeople.timeZone = TimeZone.getTimeZone("UTC")
            // The output has a short day name, day, month number, year and 12-hour time with
            // AM/PM, all in the default locale.
            val myFormat = SimpleDateFormat("EEE, dd MM yyyy hh:mm a")
            val reformattedStr = myFormat.format(fromPeople.parse(inputDate)) // reformat according to pattern

            return reformattedStr
        }

        /**
         * Prefixes "Rp. " to the number grouped in the default locale's style, and returns "Rp. 0"
         * if formatting throws.
         */
        fun numberFormatter(number: Int): String {
            try {
                return "Rp. " + NumberFormat.getInstance().format(number)
            } catch (e: Exception) {
            }

            return "Rp. 0"
        }

        @SuppressLint("ResourceAsColor")
        fun bindView(tiketItems: CommunityTicketResponse?) {
            this.tiketItems = tiketItems
            if (tiketItems != null) {
                tiketItems.nama?.let { itemView.tveventnametickets.setText(it) }
            }
            if (tiketItems != null) {
                tiketItems.event_start?.let { itemView.tveventdatetickets.setText(formatdate(it)) }
            }
            if (tiketItems != null) {
                tiketItems.harga?.let { itemView.tveventpricetickets.setText(formatcurrency(it)) }
            }
            if (tiketItems != null) {
                // Glide loads the image from the gambar value into the row's image view.
                tiketItems.gambar?.let { Glide.with(itemView.context).load(it).into(itemView.iveventstickets) }
            }
            if (tiketItems != null) {
                if (tiketItems.status != null) {
                    // The participant count is the size of tiket, or 0 when it is null; status
                    // "Open" with 3 tickets shows "Open", a line break, then "3 partisipan!".
                    val jumlahtiket = tiketItems.tiket?.size?:0
                    itemView.tvstatustickets.setText(tiketItems.status + "\n" + jumlahtiket + " partisipan!")
                    itemView.tvstatustickets.setTextColor(Color.parseColor("#00ff00"))
                }
            }
        }

    }

    // Implemented by the activity; this adapter only ever calls onItemClickListener.
    interface Clicklistener {
        fun onItemClickListener(item: CommunityTicketResponse)

        fun onItemLongClickListener(item: CommunityTicketResponse)
    }
}
