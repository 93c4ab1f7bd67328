/*
 * Binds Forums to fragment_forum_list_item rows, showing each forum's name and description.
 * setItems stores the given list and clearItems sets it to null; both send range notices.
 * getItemCount reads 0 while the list is null. Each bound row passes a tap to the click listener,
 * together with the item at that position.
 */
package com.startapp.startappmobile.view.communityprofile.forum

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.Forums
import kotlinx.android.synthetic.main.fragment_forum_list_item.view.*
import java.text.NumberFormat
import java.text.SimpleDateFormat

class ForumFragmentListAdapter : RecyclerView.Adapter<ForumFragmentListAdapter.ForumViewHolder>() {

    /**
     * Null means no data; otherwise it is the caller's list as given.
     */
    private var items: List<Forums>? = null
    var clickListener: ForumListClickListener? = null
        private set
    var longClickListener: ForumListClickListener? = null
        private set

    fun setClicklistener(clickListener: ForumListClickListener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: ForumListClickListener) {
        this.longClickListener = longClickListener
    }

    fun setItems(items: List<Forums>?) {
        this.items = items
        // Reports positions 0 up to size as inserted; for example, a list of 3 sends an insert
        // notice for positions 0, 1 and 2.
        notifyItemRangeInserted(0, items!!.size)

    }
    fun getItems(): List<Forums>? = items

    fun getItemByPosition(position: Int): Forums = items!![position]

    fun clearItems() {
        // The count is read before items is nulled, because itemCount would report 0 afterward.
        val count = itemCount
        items = null
        notifyItemRangeRemoved(0, count)
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }
    override fun onBindViewHolder(holder: ForumViewHolder, position: Int) {
        holder.bindView(items!![position])
        // The position is captured at bind time, but items is read at click time, so the tap
        // reports whatever item is then at that position.
        holder.itemView.setOnClickListener { clickListener?.onItemClickListener(items?.get(position)!!) }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ForumViewHolder {
        val view: View = LayoutInflater.from(parent!!.context).inflate(R.layout.fragment_forum_list_item, parent, false)
        return ForumViewHolder(view)
    }
    class ForumViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var forumItem: Forums? = null

        /**
         * Turns an ISO-like timestamp into dd/MM/yyyy. T becomes a space, Z is dropped and the
         * text is cut at the first plus sign, then parsed as yyyy-MM-dd HH:mm:ss. For example,
         * yyyy-MM-ddTHH:mm:ss+07:00 is cut to its first 19 characters.
         */
        fun formatDate(date: String?): String{
            var datez: String? = null
            var result=""

            try{
                if (date != null) {
                    datez = date.replace("T", " ")
                    datez = datez.replace("Z", "")
                    datez = datez.substring(0,date.indexOf("+"))
                }
                val fromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                val myFormat = SimpleDateFormat("dd/MM/yyyy")
                // A null input leaves datez null, so parse throws and the catch returns an empty
                // string.
                result = myFormat.format(fromPeople.parse(datez))
            }catch (e:Exception){
                e.printStackTrace()
                // fall back to the raw input when it cannot be reformatted
                result = date ?: ""
            }

            return result
        }

        /**
         * Prefixes Rp. to the number grouped by the default locale; for example, 1500000 becomes
         * Rp. 1,500,000 under an English locale. The preset Rp. 0 is returned only if formatting
         * throws.
         */
        fun numberFormatter(number: Int):String {
            var formatted = "Rp. 0"
            try{
                formatted = "Rp. "+ NumberFormat.getInstance().format(number)
            }catch (e: Exception){

            }
            return formatted
        }

        @SuppressLint("SetTextI18n")
        fun bindView(forumItem: Forums?) {
            this.forumItem = forumItem
            // With a null item, both text views get null text, which TextView shows as empty.
            itemView.tvforumname.text = forumItem?.getForumname()
            itemView.tvforumdesc.text = forumItem?.getForumdesch()
        }
    }
}
