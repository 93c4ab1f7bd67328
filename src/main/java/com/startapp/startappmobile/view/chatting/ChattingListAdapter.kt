/*
 * Binds a list of chat messages into RecyclerView rows inflated from one layout, and styles each
 * row as sent or received by comparing the stored user's email with the message's sender email.
 * The owner must call setContext before any row is bound. onBindViewHolder passes that context to
 * each holder, which builds its PreferenceManager from it before bindView reads the user. Items
 * are supplied whole through setItems and removed with clearItems, and each call sends a range
 * notification sized to the list. Row taps are forwarded to the registered
 * ChattingListClickLIstener with the item at that position.
 */
package com.startapp.startappmobile.view.chatting

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.ChattingList

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView

import java.text.NumberFormat
import java.text.SimpleDateFormat

import javax.inject.Inject

class ChattingListAdapter : RecyclerView.Adapter<ChattingListAdapter.ChattingViewHolder>() {

    /**
     * Receives row taps; while it is null, taps do nothing.
     */
    private var clickListener: ChattingListClickLIstener? = null

    private var longClickListener: ChattingListClickLIstener? = null

    private var context : Context? = null

    /**
     * Null until setItems is called and again after clearItems; getItemCount reports 0 while it is
     * null.
     */
    private var items: List<ChattingList>? = null

    fun setClicklistener(clickListener: ChattingListClickLIstener)
    {
        this.clickListener = clickListener
    }
    fun getClickListener(): ChattingListClickLIstener? {
        return clickListener
    }
    fun setLongClicklistener(longClickListener: ChattingListClickLIstener)
    {
        this.longClickListener = longClickListener
    }
    fun getLongClickListener(): ChattingListClickLIstener? {
        return longClickListener
    }

    /**
     * Replaces the whole list and reports every entry as inserted from position 0; passing null
     * makes the size lookup throw.
     */
    fun setItems(items: List<ChattingList>?) {
        this.items = items
        notifyItemRangeInserted(0, items!!.size)
    }

    fun setContext(con:Context)
    {
        this.context = con
    }

    fun getItems(): List<ChattingList>? {
        return items
    }

    /**
     * Throws if no items are set or if the position is outside 0 until the item count.
     */
    fun getItemByPosition(position: Int): ChattingList {
        return items!![position]
    }

    fun clearItems() {
        // The count is read before the list is nulled, because itemCount would be 0 afterwards and
        // the removal notice would then cover no rows.
        val count = itemCount
        items = null
        notifyItemRangeRemoved(0, count)
    }

    override fun getItemCount(): Int {
        return items?.size ?:  0
    }

    override fun onBindViewHolder(holder: ChattingViewHolder, position: Int) {
        // Must run before bindView, because it initialises the holder's preference, which bindView
        // reads.
        holder.setpref(context!!)
        holder.bindView(items!![position])

        // The lambda looks up the item by the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            if (clickListener != null) {
                clickListener?.onItemClickListener(items!![position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ChattingViewHolder {
        val view = LayoutInflater.from(parent!!.context)
                .inflate(R.layout.activity_text_message_list_item, parent, false)

        return ChattingViewHolder(view)
    }

    class ChattingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var chatItem: ChattingList? = null

        private var context: Context? = null

        /**
         * Assigned in setpref; reading it before setpref raises
         * UninitializedPropertyAccessException.
         */
        @Inject
        protected lateinit var preference: PreferenceManager

        fun setpref(con: Context)
        {
            this.context = con
            this.preference = PreferenceManager(con)
        }

        /**
         * Turns an ISO-like timestamp into day/month/year: "2020-01-02T03:04:05+07:00" becomes
         * "2020-01-02 03:04:05" after the 'T' swap and the cut before '+', then "02/01/2020". On a
         * parse or substring failure the input is returned unchanged, and null input gives an
         * empty string.
         */
        fun formatDate(date:String?):String
        {
            var result: String = date ?: ""
            try {
                var datez:String? = null
                if (date != null) {
                    datez = date.replace("T"," ").replace("Z","").substring(0,date.indexOf("+"))
                }
                val fromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val myFormat = SimpleDateFormat("dd/MM/yyyy")
                result = myFormat.format(fromPeople.parse(datez))
            }catch (e:Exception)
            {
                e.printStackTrace()
            }

            return result
        }

        /**
         * Prefixes the default-locale grouping of the number with "Rp. ", so 1500000 gives "Rp.
         * 1,500,000" where ',' is the grouping separator; if formatting throws, "Rp. 0" is kept.
         */
        fun numberFormatter(number: Int):String
        {
            var result="Rp. 0"
            try {
                val formatter = NumberFormat.getInstance()
                val angka = formatter.format(number)
                result = "Rp. " + angka
            }catch (e:Exception)
            {
            }
            return result
        }

        fun bindView(chatItem: ChattingList?) {
            this.chatItem = chatItem
            // A message from the current user gets a right-aligned bubble with the right arrow and
            // "You" as the name; any other sender gets the left layout with the sender's email as
            // the name.
            if(preference.user.email == chatItem?.senderemail)
            {
                itemView.findViewById<FrameLayout>(R.id.left_arrow).visibility = View.GONE
                itemView.findViewById<FrameLayout>(R.id.right_arrow).visibility = View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.message_container).gravity = Gravity.RIGHT
                itemView.findViewById<LinearLayout>(R.id.message).background = context?.resources?.getDrawable(R.drawable.chat_message_background_new)
                itemView.findViewById<FrameLayout>(R.id.right_arrow).background = context?.let { it.resources?.getDrawable(R.drawable.chat_message_arrow_new) }
                itemView.findViewById<TextView>(R.id.name_text).text = "You"
                itemView.findViewById<ImageView>(R.id.status_pesan).visibility = View.GONE
            }else
            {
                itemView.findViewById<FrameLayout>(R.id.left_arrow).visibility = View.VISIBLE
                itemView.findViewById<FrameLayout>(R.id.right_arrow).visibility = View.GONE
                itemView.findViewById<RelativeLayout>(R.id.message_container).gravity = Gravity.LEFT
                itemView.findViewById<LinearLayout>(R.id.message).background = context?.resources?.getDrawable(R.color.bubbleOther)
                itemView.findViewById<TextView>(R.id.name_text).text = chatItem!!.senderemail
                itemView.findViewById<ImageView>(R.id.status_pesan).visibility = View.GONE
            }
            // Shows the stored date string as it is, without passing it through formatDate.
            itemView.findViewById<TextView>(R.id.time_text).text = chatItem!!.date
            itemView.findViewById<EmojiconTextView>(R.id.message_text).text = chatItem.message
            // The attached-image view, like the status icon in both branches above, is hidden for
            // every row.
            itemView.findViewById<ImageView>(R.id.imageontextlist).visibility = View.GONE
        }
    }
}
