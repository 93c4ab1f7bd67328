/*
 * RecyclerView adapter that shows each friend as a full name and a circular photo loaded with
 * Glide. setItems and clearItems replace the whole list and report a range insert or range remove.
 * A tap on a row passes that row's item to clickListener. The view holder also has date and
 * currency formatting helpers.
 */
package com.startapp.startappmobile.view.daftarteman

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.GetFriends
import de.hdodenhof.circleimageview.CircleImageView
import java.text.NumberFormat
import java.text.SimpleDateFormat

class FriendListAdapter : RecyclerView.Adapter<FriendListAdapter.FriendViewHolder>() {

    /**
     * The getter is public, but the listener can only be set through setClicklistener. While it is
     * null, taps on rows do nothing.
     */
    var clickListener: FriendListClickListener? = null
        private set
    var longClickListener: FriendListClickListener? = null
        private set

    private var items: List<GetFriends>? = null

    fun setClicklistener(clickListener: FriendListClickListener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: FriendListClickListener) {
        this.longClickListener = longClickListener
    }

    fun setItems(items: List<GetFriends>?) {
        this.items = items
        // The list must not be null, because the !! throws on null. The insert is reported for the
        // whole range from 0, so any list already shown should be cleared first, as setList in the
        // friend list screen does.
        notifyItemRangeInserted(0, items!!.size)
    }

    fun getItems(): List<GetFriends>? {
        return items
    }

    fun getItemByPosition(position: Int): GetFriends {
        return items!![position]
    }

    fun clearItems() {
        // The count is read before items is cleared, since itemCount falls to 0 once the list is
        // null.
        val count = itemCount
        items = null
        notifyItemRangeRemoved(0, count)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return if (items != null) items!!.size else 0
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        holder.bindView(items!![position])
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Uses the position captured when the row was bound and reads the item from the
                // current list at the moment of the tap.
                clickListener?.onItemClickListener(items!![position])
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): FriendViewHolder {
        // parent must not be null. attachToRoot is false because the RecyclerView adds the row
        // itself.
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.activity_teman_list_item, parent, false)
        return FriendViewHolder(view)
    }


    class FriendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        private var friendItem: GetFriends? = null

        /**
         * Strips the time zone and reformats the date. For example, "2019-05-03T10:20:30+07:00"
         * becomes "2019-05-03 10:20:30", which prints as "03/05/2019". The cut index is taken from
         * the original string. If the input has no '+', or parsing fails, the original string is
         * returned, or "" for null.
         */
        fun formatDate(date: String?): String {
            try {
                val datez = date?.replace("T", " ")?.replace("Z", "")?.substring(0, date.indexOf("+"))
                val fromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val myFormat = SimpleDateFormat("dd/MM/yyyy")
                val reformattedStr = myFormat.format(fromPeople.parse(datez))
                return reformattedStr
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return date ?: ""
        }


        /**
         * Formats with the default locale's grouping. For example, 1500000 gives "Rp. 1,500,000"
         * where the locale groups with commas. If formatting throws, the result stays "Rp. 0".
         */
        fun numberFormatter(number: Int): String {
            var numberFormatted = "Rp. 0"
            try {
                numberFormatted = "Rp. " + NumberFormat.getInstance().format(number)
            } catch (e: Exception) {
            }

            return numberFormatted
        }


        fun bindView(friendItem: GetFriends?) {
            this.friendItem = friendItem
            // If the item or either name is null, the string template writes the text "null" in
            // its place.
            val nama = "${friendItem?.first_name} ${friendItem?.last_name}"


            itemView.findViewById<TextView>(R.id.txtNameteman)
                .text = nama

            Glide
                    .with(itemView.context)
                    .load(friendItem?.picture)
                    .into(itemView.findViewById<CircleImageView>(R.id.imageViewPhototeman))


        }
    }
}
