/*
 * Shows forum chat messages in a RecyclerView, inflating one item layout per ForumChatList entry.
 * The owner must call setContext, and may set a click listener, before items are bound. setItems
 * and clearItems swap the whole list and notify the RecyclerView of the changed range. Each bind
 * hands the context to ChattingViewHolder, which builds its own PreferenceManager. The holder
 * compares the stored user's email with the sender to lay a message out as the user's own bubble
 * on the right or someone else's on the left, with an optional quoted reply above it.
 */
package com.startapp.startappmobile.view.forum

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.ForumChatList
import kotlinx.android.synthetic.main.activity_forum_chat_list_item.view.*
import java.text.NumberFormat
import java.text.SimpleDateFormat
import javax.inject.Inject

class ForumChatListAdapter : RecyclerView.Adapter<ForumChatListAdapter.ChattingViewHolder>() {
    /**
     * Null stands for no list, and getItemCount then reports zero.
     */
    private var items: List<ForumChatList>? = null

    private var context: Context? = null
    /**
     * Receives both tap and long-press events from onBindViewHolder.
     */
    var clickListener: ForumChatListClickListener? = null
        private set
    var longClickListener: ForumChatListClickListener? = null
        private set

    fun setClicklistener(clickListener: ForumChatListClickListener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: ForumChatListClickListener) {
        this.longClickListener = longClickListener
    }

    fun setContext(con: Context) {
        context = con
    }

    /**
     * Reports only an insertion at 0 of the new size, so the adapter should be empty beforehand,
     * for example after clearItems; a null list throws from the !!.
     */
    fun setItems(items: List<ForumChatList>?) {
        this.items = items
        notifyItemRangeInserted(0, items!!.size)
    }

    fun getItems(): List<ForumChatList>? {
        return items
    }

    fun getItemByPosition(position: Int): ForumChatList {
        return items!![position]
    }

    fun clearItems() {
        // The count is read before nulling the list because afterwards getItemCount returns zero
        // and the removal range would be empty.
        val itemCount = itemCount
        items = null
        notifyItemRangeRemoved(0, itemCount)
    }

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    override fun onBindViewHolder(holder: ChattingViewHolder, position: Int) {
        // Must run before bindView, since it creates the preference the holder reads; context!!
        // throws if setContext was never called.
        holder.setpref(context!!)
        holder.bindView(items!![position])
        // Both handlers look up the item at click time by the position captured during this bind,
        // and returning true marks the long press as consumed.
        holder.itemView.setOnLongClickListener {
            if (clickListener != null)
                clickListener?.onItemLongClickListener(items!![position])
            true
        }
        holder.itemView.setOnClickListener {
            if (clickListener != null)
                clickListener?.onItemClickListener(items!![position])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ChattingViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val v = LayoutInflater.from(parent!!.context).inflate(R.layout.activity_forum_chat_list_item, parent, false)
        return ChattingViewHolder(v)
    }

    class ChattingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var context: Context? = null

        /**
         * Assigned in setpref, so bindView fails with an uninitialized property until setpref has
         * run.
         */
        @Inject
        protected lateinit var preference: PreferenceManager

        fun setpref(con: Context) {
            this.context = con
            this.preference = PreferenceManager(con)
        }

        private var chatItem: ForumChatList? = null

        /**
         * Turns a timestamp with a +hh:mm offset into day/month/year. A value shaped like
         * yyyy-MM-ddTHH:mm:ss+07:00 has its T replaced by a space and is cut at the "+" (index
         * 19), then reformatted as dd/MM/yyyy. A string without "+" makes substring throw, so the
         * input comes back unchanged, and a null input yields an empty string.
         */
        fun formatDate(date: String?): String {
            var format = date
            try {
                // Drop the "T"/"Z" markers and the "+hh:mm" offset before parsing
                val datez = date?.replace("T", " ")?.replace("Z", "")?.substring(0, date.indexOf("+"))
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val resultdate = dateFormat.parse(datez)
                format = SimpleDateFormat("dd/MM/yyyy").format(resultdate)
            } catch (e: Exception) {
                e.printStackTrace()
                format = if (format == null) "" else format
            }

            return format!!
        }

        /**
         * Prefixes the default locale's grouped form of the number with "Rp. "; under a locale
         * grouping with commas, 1500000 gives "Rp. 1,500,000".
         */
        fun numberFormatter(number: Int): String {
            var price = "Rp. 0"
            try {
                price = "Rp. " + NumberFormat.getInstance().format(number)
            } catch (e: Exception) {
            }

            return price
        }

        fun bindView(chatItem: ForumChatList?) {
            this.chatItem = chatItem

            // Reset first because holders are recycled, so a view that showed a reply preview
            // would otherwise keep it for a message with no replyto.
            this.itemView.messagereply.visibility = View.GONE

            // A message counts as the user's own when its sender email equals the stored user's
            // email; a null chatItem falls to the else branch, where chatItem!! throws.
            if (preference.getUser().email == chatItem?.senderemail) {
                if (chatItem!!.replyto != null) this.itemView.messagereply.visibility = View.VISIBLE
                if (chatItem!!.replyto != null) this.itemView.name_textrep.text = chatItem!!.replyto!!.name
                if (chatItem!!.replyto != null) this.itemView.time_textrep.text = chatItem!!.replyto!!.date
                if (chatItem!!.replyto != null) this.itemView.message_textrep.text = chatItem!!.replyto!!.message

                // Inside the reply preview the status and image views stay hidden in both
                // branches.
                if (chatItem!!.replyto != null) this.itemView.status_pesanrep.visibility = View.GONE
                if (chatItem!!.replyto != null) this.itemView.imageontextlistrep.visibility = View.GONE

                itemView.left_arrow.setVisibility(View.GONE)
                itemView.right_arrow.setVisibility(View.VISIBLE)

                // Own messages align right with the right arrow, others align left with the left
                // arrow; each branch sets both arrows so a recycled view does not keep the other
                // layout.
                itemView.message_container.gravity = android.view.Gravity.RIGHT

                itemView.message.background = context?.resources?.getDrawable(R.drawable.chat_message_background_new)
                itemView.right_arrow.background = context?.resources?.getDrawable(R.drawable.chat_message_arrow_new)
                itemView.name_text.text = "You"
                itemView.status_pesan.visibility = View.GONE
            } else {
                if (chatItem!!.replyto != null) this.itemView.messagereply.visibility = View.VISIBLE
                if (chatItem!!.replyto != null) this.itemView.name_textrep.text = chatItem!!.replyto!!.name
                if (chatItem!!.replyto != null) this.itemView.time_textrep.text = chatItem!!.replyto!!.date
                if (chatItem!!.replyto != null) this.itemView.message_textrep.text = chatItem!!.replyto!!.message

                if (chatItem!!.replyto != null) this.itemView.status_pesanrep.visibility = View.GONE
                if (chatItem!!.replyto != null) this.itemView.imageontextlistrep.visibility = View.GONE

                itemView.left_arrow.setVisibility(View.VISIBLE)
                itemView.right_arrow.setVisibility(View.GONE)
                itemView.message_container.gravity = android.view.Gravity.LEFT
                itemView.message.background = context?.resources?.getDrawable(R.color.bubbleOther)
                itemView.name_text.text = chatItem!!.name
                itemView.status_pesan.visibility = View.GONE
            }

            itemView.time_text.text = chatItem!!.date
            itemView.message_text.text = chatItem!!.message

            // The inline image view is hidden for every message.
            itemView.imageontextlist.visibility = View.GONE
        }
    }
}
