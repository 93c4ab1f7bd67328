/*
 * Shows a RecyclerView list of sub-categories, binding only each item's name into a row. The list
 * is nullable: setItems replaces it and announces every entry as inserted, and clearItems drops it
 * and announces the earlier count as removed. A tap on a row sends that row's item to the click
 * listener. The view holder also carries date and currency text helpers.
 */
package com.startapp.startappmobile.view.personalprofile

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.SubCategoryContent
import java.text.NumberFormat
import java.text.SimpleDateFormat

class SubCategoryListAdapter : RecyclerView.Adapter<SubCategoryListAdapter.SubCategoryViewHolder>() {

    /**
     * Null stands for an empty list; getItemCount then reports 0.
     */
    private var items: List<SubCategoryContent>? = null
    private var clickListener: SubCatClickListener? = null
    private var longClickListener: SubCatClickListener? = null

    /* Getter & Setter */
    fun setClicklistener(clickListener: SubCatClickListener) {
        this.clickListener = clickListener
    }

    fun getClickListener(): SubCatClickListener? {
        return this.clickListener
    }

    fun setLongClicklistener(longClickListener: SubCatClickListener) {
        this.longClickListener = longClickListener
    }

    fun getLongClickListener(): SubCatClickListener? {
        return this.longClickListener
    }

    fun setItems(items: List<SubCategoryContent>?) {
        this.items = items
        // Reports the whole new list as inserted from position 0.
        notifyItemRangeInserted(0, items!!.size)
    }

    fun getItems(): List<SubCategoryContent>? {
        return items
    }

    fun getItemByPosition(position: Int): SubCategoryContent {
        return items!![position]
    }

    fun clearItems() {
        // Read before nulling the list, since itemCount drops to 0 afterwards and the removal
        // would cover nothing.
        val itemCount = itemCount
        items = null
        notifyItemRangeRemoved(0, itemCount)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /* ViewHolder */
    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {


        holder.bindView(items!![position])

        // The listener is looked up at click time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                if (getClickListener() != null) {
                    getClickListener()!!.onItemClickListener(items!![position])
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): SubCategoryViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only
        // for layout params.
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.activity_subcategory_list_item, parent, false)
        return SubCategoryViewHolder(view)
    }

    class SubCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /* Field */
        private var subCategoryItem: SubCategoryContent? = null

        /**
         * Turns a timestamp shaped like yyyy-MM-ddTHH:mm:ss+hh:mm into dd/MM/yyyy by swapping T
         * for a space and cutting at the '+'. If the input has no '+' or fails to parse, the
         * exception is caught and the input comes back unchanged. A null input gives an empty
         * string.
         */
        fun formatDate(date: String?): String {
            var result = date
            var datez: String? = null
            try {
                val datetime = date?.replace("T", " ")?.replace("Z", "")
                datez = datetime?.substring(0, date!!.indexOf("+"))
                val fromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val myFormat = SimpleDateFormat("dd/MM/yyyy")
                val reformattedStr = myFormat.format(fromPeople.parse(datez))
                result = reformattedStr
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (result == null) result = ""
            return result
        }

        /**
         * Adds "Rp. " before the number with default-locale grouping, so 1500000 becomes "Rp.
         * 1,500,000" under a US locale; "Rp. 0" stays if formatting throws.
         */
        fun numberFormatter(number: Int): String {
            var moneyString: String = "Rp. 0"
            try {
                moneyString = "Rp. " + NumberFormat.getInstance().format(number.toLong())
            } catch (ex: Exception) {
            }

            return moneyString
        }


        /**
         * Keeps the item on the holder, but only its name reaches the layout.
         */
        fun bindView(subCategoryItem: SubCategoryContent?) {
            this.subCategoryItem = subCategoryItem

            val name = subCategoryItem?.name

            itemView.findViewById<TextView>(R.id.txtNameSubCat).text = name

        }
    }
}
