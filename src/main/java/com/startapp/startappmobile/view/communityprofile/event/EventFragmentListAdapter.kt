/*
 * Shows a nullable list of Events as rows with the title, a center-cropped picture loaded by
 * Glide, the start date as dd/MM/yyyy and the price prefixed with "Rp. ". The adapter supplies
 * data and click wiring, and the holder does all formatting. Callers swap data by calling
 * clearItems and then setItems, which send matching range-removed and range-inserted
 * notifications. A click on a row hands the item at that row's bound position to the click
 * listener.
 */
package com.startapp.startappmobile.view.communityprofile.event

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.Events

import java.text.NumberFormat
import java.text.SimpleDateFormat

class EventFragmentListAdapter : RecyclerView.Adapter<EventFragmentListAdapter.EventViewHolder>() {

    /**
     * Null means no data, and getItemCount then reports 0.
     */
    private var items: List<Events>? = null
    /**
     * Read inside the click lambda when the click happens, not at bind time, so a listener set
     * after rows are bound still receives clicks.
     */
    var clickListener: EventsListClickListener? = null
        private set
    var longClickListener: EventsListClickListener? = null
        private set

    fun setClicklistener(clickListener: EventsListClickListener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: EventsListClickListener) {
        this.longClickListener = longClickListener
    }

    fun setItems(items: List<Events>?) {
        this.items = items
        // Reports the whole new list as inserted from position 0, which matches the view only if
        // the adapter was empty before, so clearItems is called first.
        notifyItemRangeInserted(0, items!!.size)
    }

    fun getItems(): List<Events>? {
        return items
    }

    /**
     * Throws if there are no items or the position is outside the list.
     */
    fun getItemByPosition(position: Int): Events {
        return items!![position]
    }

    fun clearItems() {
        // The size is captured before items is nulled because itemCount would read 0 afterwards,
        // and the removal notice would then cover nothing.
        val size = itemCount
        items = null
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bindView(items!![position])
        // A fresh listener is set on every bind, and it looks up the item with this bind's
        // position when the click happens.
        holder.itemView.setOnClickListener {
            if (clickListener != null) {
                clickListener?.onItemClickListener(items!![position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): EventViewHolder {
        val view = LayoutInflater
                .from(parent!!.context)
                .inflate(R.layout.fragment_events_list_item, parent, false)
        return EventViewHolder(view)
    }

    class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var eventItem: Events? = null

        // Turns an ISO-like timestamp into dd/MM/yyyy; returns the input unchanged if it can't be parsed
        fun formatDate(date: String?): String
        {
                var datez: String? = null
                var inputPattern: SimpleDateFormat? = null
                var outputPattern: SimpleDateFormat? = null
                try {
                    if (date != null) {
                        // Replacing T with a space and dropping Z lets the yyyy-MM-dd HH:mm:ss
                        // pattern below match; a null date leaves datez null, so parse throws and
                        // the catch handles it.
                        datez = date!!.replace("T", " ")
                        datez = datez!!.replace("Z", "")
                    }
                    inputPattern = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    outputPattern = SimpleDateFormat("dd/MM/yyyy")
                    // SimpleDateFormat.parse(String) ignores text after the matched part, so
                    // trailing fractional seconds do not cause a failure.
                    var formatedDate = outputPattern.format(inputPattern.parse(datez))
                    return formatedDate
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
                // On any failure the raw input is shown unchanged, or an empty string for null.
                return date?: ""
        }

        fun numberFormatter(number:Int):String
        {
            // Kept as the result if formatting throws.
            var newnumber = "Rp. 0"
            try {
                // Uses the default locale's grouping, so 50000 becomes "Rp. 50,000" in an English
                // locale and "Rp. 50.000" in an Indonesian one.
                newnumber =  "Rp. "+NumberFormat.getInstance().format(number)
            }
            catch (e:Exception)
            {

            }
            return newnumber
        }
        /**
         * A null item still binds: the title is null, Glide is given a null source, the date is
         * empty and the price shows "Rp. 0".
         */
        fun bindView(eventItem: Events?) {
            this.eventItem = eventItem

            val name = eventItem?.eventtitle

            itemView.findViewById<TextView>(R.id.tveventname).text = name

            val getimg = eventItem?.picture

            // Glide.with ties the request to the item view's context.
            Glide.with(itemView.context)
                    .load(getimg)
                    .apply(RequestOptions().centerCrop())
                    .into(itemView.findViewById<ImageView>(R.id.ivevents))

            val date = eventItem?.event_start
            itemView.findViewById<TextView>(R.id.tveventdate).text = formatDate(date)

            val numm = eventItem?.price
            // A missing price is treated as 0.
            itemView.findViewById<TextView>(R.id.tveventprice).text = numberFormatter(numm?:0)
        }

    }


}
