/*
 * Shows a list of interests, each row showing only the interest's name, and passes a tapped row's
 * item to the registered click listener. The list reference is null until setItems and again after
 * clearItems, and item count treats null as empty; both methods tell the RecyclerView which range
 * of rows changed. The nested view holder also has date and currency formatting helpers.
 */
package com.startapp.startappmobile.view.personalprofile

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.Interest

import java.text.NumberFormat
import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.activity_interests_list_item.view.*

class InterestListAdapter : RecyclerView.Adapter<InterestListAdapter.InterestViewHolder>() {


    // A null list means no rows; getItemCount and clearItems depend on this.
    private var items: MutableList<Interest>? = null

    var clickListener: InterestClickListener? = null
        private set

    var longClickListener: InterestClickListener? = null
        private set

    fun setClicklistener(clickListener: InterestClickListener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: InterestClickListener) {
        this.longClickListener = longClickListener
    }

    fun setItems(items: MutableList<Interest>?) {
        this.items = items
        // The whole list is reported as inserted at position 0, which only matches the screen if
        // the adapter was empty before, as it is after clearItems.
        notifyItemRangeInserted(0, items!!.size)
    }
    fun getItems(): MutableList<Interest>? {
        return items
    }
    fun getItemByPosition(position: Int): Interest {
        return items!![position]
    }

    fun clearItems() {
        // The count is read before the list is nulled; afterwards itemCount would be 0 and the
        // removed range would be empty.
        val size = itemCount
        items = null
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount() : Int {
        var numItems = 0
        if (items != null) {
            numItems = items!!.size
        }
        return  numItems
    }

    class InterestViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var interestItem: Interest? = null

        /**
         * Turns a timestamp of the form yyyy-MM-ddTHH:mm:ss+zone into dd/MM/yyyy. If anything
         * throws, for example when there is no '+' so the substring end is -1, or when the input
         * is null and parse gets null, the raw input is returned, or "" when it is null.
         */
        fun formatDate(date: String?): String {
            var date = date
            var datez: String? = null
            try {

                if (date != null) {
                    // the cut-off position is taken from the original string
                    datez = date.replace("T", " ").replace("Z", "").substring(0, date.indexOf("+"))
                }
                val fromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val myFormat = SimpleDateFormat("dd/MM/yyyy")
                date = myFormat.format(fromPeople.parse(datez))
            } catch (e: Exception) {
                e.printStackTrace()
                if (date == null) {
                    date = ""
                }
            }
            return date!!
        }

        /**
         * Prefixes "Rp. " to the number, grouped by the default locale; 1500000 gives "Rp.
         * 1,500,000" where commas group digits. If formatting throws, "Rp. 0" is returned.
         */
        fun numberFormatter(number: Int): String {
            var indo = "Rp. 0"

            try {
                val format = NumberFormat.getInstance()
                indo = "Rp. " + format.format(number)

            } catch (ex: Exception) {

            }

            return indo
        }

        fun bindView(interestItem: Interest?) {
            this.interestItem = interestItem

            itemView.run {
                val nametbl = interestItem?.interest
               txtNameinterest.text = nametbl

            }

        }
    }

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {

        holder.bindView(items!![position])
        // The lambda reads the list when the click happens, using the position captured at bind
        // time, so it gets whatever item is at that index then.
        holder.itemView.setOnClickListener {
            clickListener?.onItemClickListener(items!![position])
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): InterestViewHolder {

        // The third argument is false because the RecyclerView attaches the row itself.
        val holder =
            LayoutInflater.from(parent!!.context).inflate(R.layout.activity_interests_list_item, parent, false)
        return InterestViewHolder(holder)


    }

}
