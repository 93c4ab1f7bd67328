/*
 * Binds TicketonCommunity entries to RecyclerView rows and forwards row taps to a Clicklistener.
 * To replace the data, the owner calls clearItems and then setItems. The first nulls the list and
 * reports removal, and the second stores the new list and reports insertion from position 0. Each
 * bound row gets a new click handler. ViewHolder.bindView writes the name and status. Only for
 * status PAID does it fill in the payment date and amount through formatdate and formatcurrency.
 */
package com.startapp.startappmobile.view.communityprofile.event.viewtickets

import android.annotation.SuppressLint
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.TicketonCommunity

import kotlinx.android.synthetic.main.activity_display_ticket_on_community_list_item.view.*

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.TimeZone

class DisplayTicketsonCommunityAdapter :RecyclerView.Adapter<DisplayTicketsonCommunityAdapter.ViewHolder>() {
    private var items: List<TicketonCommunity>? = null
    /**
     * The setter is private, so outside code sets this only through setClicklistener.
     */
    var clickListener: Clicklistener? = null
        private set
    var longClickListener: Clicklistener? = null
        private set

    fun setClicklistener(clickListener: Clicklistener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: Clicklistener) {
        this.longClickListener = longClickListener
    }

    fun setItems(items:List<TicketonCommunity>?){
        this.items=items
        // A null list throws here through !!. The insert range starts at 0, which matches an
        // adapter left empty by clearItems.
        notifyItemRangeInserted(0,items!!.size)
    }

    fun getItems() : List<TicketonCommunity>? {
        return items
    }

    fun getItemByPosition(position:Int): TicketonCommunity {
        // Throws if no list is set or the position is out of range.
        return items!![position]
    }

    fun clearItems() {
        // The count is read before nulling, because itemCount returns 0 once items is null.
        val size = itemCount
        items = null
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows show before setItems.
        return if (items != null) items!!.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(items!![position])
        // The listener is replaced on every bind. The position is fixed at bind time, and the item
        // is looked up in items only when the click happens.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (clickListener != null) {
                    clickListener?.onItemClickListener(items!![position])
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent!!.context).inflate(R.layout.activity_display_ticket_on_community_list_item,parent,false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var tiketItems: TicketonCommunity? = null
        // Formats an amount as rupiah, e.g. "Rp. 10.000,00"
        fun formatcurrency(harga:Int):String{
            try{
                // Uses the default locale's currency pattern and overrides only the symbol and
                // separators, so the number of grouping and decimal digits follows that pattern.
                val formatRupiah: NumberFormat = DecimalFormat.getCurrencyInstance()
                val IDR_CURRENCY = formatRupiah as DecimalFormat
                val formatRp = DecimalFormatSymbols(Locale("in", "ID"))
                formatRp.currencySymbol = "Rp. "
                formatRp.monetaryDecimalSeparator = ','
                formatRp.groupingSeparator = '.'
                IDR_CURRENCY.decimalFormatSymbols = formatRp
                return IDR_CURRENCY.format(harga)
            }catch (e:java.lang.Exception){
                return "Rp. 0"
            }

        }
        fun formatdate(date:String):String{
            // Dropping T and Z turns a timestamp shaped yyyy-MM-ddTHH:mm:ssZ into the input
            // pattern. For example, a time of 14:05:00 comes out as 02:05 PM, after the weekday
            // name and the month number. A trailing Z marks UTC, so such a time is parsed in UTC;
            // any other uses the device's default time zone. A string that does not match throws
            // ParseException, which is not caught here.
            val formatteddate=date.replace("T"," ").replace("Z","")
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            if (date.endsWith("Z")) inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val outputFormat = SimpleDateFormat("EEE, dd MM yyyy hh:mm a")
            val reformattedStr = outputFormat.format(inputFormat.parse(formatteddate))
            return reformattedStr
        }
        fun numberFormatter(number: Int): String {
            // Starts with the fallback so that the catch branch returns Rp. 0. Grouping follows
            // the default locale, so 10000 gives Rp. 10,000 or Rp. 10.000 depending on that
            // locale.
            var stringharga = "Rp. 0"
            try {
                val formatter = NumberFormat.getInstance()
                stringharga = "Rp. " + formatter.format(number)
                return stringharga
            } catch (e: Exception) {
                return stringharga
            }
        }
        @SuppressLint("ResourceAsColor")
        fun bindView(tiketitem: TicketonCommunity?) {
            this.tiketItems=tiketitem
            tiketitem?.nama?.let {
                itemView.tvnamaonticket.text=it
            }
            tiketitem?.status?.let {
                itemView.tvstatusonticket.text=it
                // The comparison is exact and case-sensitive. Only PAID shows green with a date
                // and amount; any other status shows red with dashes.
                if(it.equals("PAID")){
                    itemView.tvstatusonticket.setTextColor(Color.parseColor("#00ff00"))
                    tiketitem.tanggal_bayar?.let {
                        itemView.tvdateonticket.text=formatdate(it)
                    }
                    tiketitem.jumlah_uang?.let {
                        itemView.tvhargaonticket.text=formatcurrency(it)
                    }
                }else{
                    itemView.tvstatusonticket.setTextColor(Color.parseColor("#ff0000"))
                    itemView.tvdateonticket.text="-"
                    itemView.tvhargaonticket.text="-"
                }
            }
        }
    }
    interface Clicklistener {
        /**
         * Called when a row is tapped, with the item at that row's bound position.
         */
        fun onItemClickListener(item:TicketonCommunity)
        fun onItemLongClickListener(item:TicketonCommunity)
    }
}
