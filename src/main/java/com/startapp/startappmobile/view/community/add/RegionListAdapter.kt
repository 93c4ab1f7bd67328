package com.startapp.startappmobile.view.community.add

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.ProvinceRegDisResponse
import java.text.NumberFormat
import java.text.SimpleDateFormat

/**
 * This adapter is supposed to render the region list and also handle the region
 * operations.
 */
class RegionListAdapter : RecyclerView.Adapter<RegionListAdapter.RegionViewHolder>() {

    var clickListener: RegionClickListener? = null
        private set
    var longClickListener: RegionClickListener? = null
        private set
    var items: List<ProvinceRegDisResponse>? = null
        private set

    fun setClicklistener(clickListener: RegionClickListener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: RegionClickListener) {
        this.longClickListener = longClickListener
    }

    /**
     * Adds new items to the adapter.
     *
     * @param items New items to add to the adapter
     */
    fun setItems(items: List<ProvinceRegDisResponse>?) {
        this.items = items
        // Every item is reported as inserted from position 0, so call this on an empty adapter,
        // for example after clearItems. A null list throws here.
        notifyItemRangeInserted(0, items!!.size)
    }

    /**
     * Get an item of the adapter by a determined index
     */
    fun getItemByPosition(position: Int): ProvinceRegDisResponse {
        // Throws if no items are set or the index is out of range.
        return items!![position]
    }

    /**
     * Removes all items in the adapter
     */
    fun clearItems() {
        // The count is read before items is nulled, because itemCount returns 0 afterwards and no
        // rows would be reported removed.
        val count = itemCount
        items = null
        notifyItemRangeRemoved(0, count)
    }

    override fun getItemCount(): Int {
        return if (items != null) {
            items!!.size
        } else 0

    }

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        holder.bindView(items!![position])

        //setup on list item click listener
        holder.itemView.setOnClickListener {
            if (clickListener != null) {
                // The listener receives the item at the position captured when this row was bound.
                clickListener?.onItemClickListener(items!![position])
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RegionViewHolder {
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.activity_subcategory_list_item, parent, false)
        return RegionViewHolder(view)
    }

    /**
     * List item holder for a region item.
     */
    class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var regionItem: ProvinceRegDisResponse? = null

        fun formatDate(date: String?): String {

            var dateResult = date

            try {
                // The cut index comes from the raw string. Without a "+" it is -1, substring
                // throws and the original text is returned. A null date yields "".
                val shortdate = date?.replace("T", " ")?.replace("Z", "")?.substring(0, date.indexOf("+", 0))

                val fromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val myFormat = SimpleDateFormat("dd/MM/yyyy")
                dateResult = myFormat.format(fromPeople.parse(shortdate))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return dateResult ?: ""

        }

        //number to currency
        fun numberFormatter(number: Int): String {
            var formatted = "Rp. 0"
            try {
                val format = NumberFormat.getInstance()
                // Grouping follows the device's default locale, e.g. 1500000 gives "Rp. 1,500,000"
                // in an English locale. Any failure leaves "Rp. 0".
                formatted = "Rp. " + format.format(number)
            } catch (e: Exception) {

            }
            return formatted

        }

        /**
         * Binds the UI with the data
         */
        fun bindView(item: ProvinceRegDisResponse?) {
            this.regionItem = item
            // Only the region name is shown. A null item leaves the text empty.
            itemView.findViewById<TextView>(R.id.txtNameSubCat).text = item?.name
        }

    }
}
