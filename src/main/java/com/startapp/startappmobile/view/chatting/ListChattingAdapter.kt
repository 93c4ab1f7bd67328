/*
 * Renders a RecyclerView list of chat conversations from ShowChatting items, one row per item,
 * showing the other participant's email, the last message, the date and a picture loaded with
 * Glide. The adapter holds the item list, the listeners and a Context. The host must call
 * setContext before any row is bound, because onBindViewHolder hands that Context to each holder's
 * setpref. setpref builds the PreferenceManager that bindView reads to tell the signed-in user
 * apart from the other party. Row taps are passed to clickListener with the item at that position.
 */
package com.startapp.startappmobile.view.chatting

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.ShowChatting
import de.hdodenhof.circleimageview.CircleImageView
import java.text.NumberFormat
import java.text.SimpleDateFormat
import javax.inject.Inject

/**
 * This adapter is supposed to render the chat list and also handle the chat list
 * operations.
 */
class ListChattingAdapter : RecyclerView.Adapter<ListChattingAdapter.ChattingViewHolder>() {

    var clickListener: ListChattingClickListener? = null
        private set
    var longClickListener: ListChattingClickListener? = null
        private set
    var items: List<ShowChatting>? = null
        private set
    /**
     * Set only through setContext. It must be non-null by the time onBindViewHolder runs.
     */
    private var context : Context ? = null

    fun setClicklistener(clickListener: ListChattingClickListener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: ListChattingClickListener) {
        this.longClickListener = longClickListener
    }

    fun setContext(con: Context) {
        context = con
    }

    /**
     * Adds new items to the adapter.
     *
     * @param items New items to add to the adapter
     */
    fun setItems(items: List<ShowChatting>?) {
        this.items = items
        // Announces the new rows as inserted from position 0. items must be non-null here.
        notifyItemRangeInserted(0, items!!.size)
    }
    /**
     * Get an item of the adapter by a determined index
     */
    fun getItemByPosition(position: Int): ShowChatting {
        return items!![position]
    }

    /**
     * Removes all items in the adapter
     */
    fun clearItems() {
        // Captured before items is cleared, since itemCount reads 0 once items is null.
        val count = itemCount
        items = null
        notifyItemRangeRemoved(0, count)
    }

    override fun getItemCount(): Int {
        return if (items != null) {
            items!!.size
        } else 0

    }

    override fun onBindViewHolder(holder: ChattingViewHolder, position: Int) {
        // Must run before bindView, which reads the lateinit preference that setpref assigns.
        holder.setpref(this.context!!)
        holder.bindView(items!![position])

        //setup on list item click listener
        holder.itemView.setOnClickListener {
            if (clickListener != null) {
                // Uses the position captured when this row was bound.
                clickListener?.onItemClickListener(items!![position])
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ChattingViewHolder {
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.activity_chatting_list_item, parent, false)
        return ChattingViewHolder(view)
    }

    /**
     * List item holder for a chat item.
     */
    class ChattingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var categoryItem: ShowChatting? = null
        private var context: Context?=null
        @Inject
        protected lateinit var preference:PreferenceManager

        //set preference for this class
        fun setpref(con:Context){
            context = con
            // A new PreferenceManager is built on every bind of this holder.
            preference = PreferenceManager(con)

        }
        fun formatDate(date:String?):String{
            var dateresult = date
            try {
                // Turns the T separator into a space, drops Z and cuts at the first plus sign of
                // the input. If there is no plus sign, indexOf gives -1 and substring throws.
                val shortdate = date?.replace("T"," ")?.replace("Z", "")?.substring(0, date.indexOf("+",0))
                val fromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val myFormat = SimpleDateFormat("dd/MM/yyyy")
                // Reformats a yyyy-MM-dd HH:mm:ss prefix as dd/MM/yyyy. Any parse failure is
                // caught, and the input is returned unchanged, or an empty string for null.
                dateresult = myFormat.format(fromPeople.parse(shortdate))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return dateresult ?: ""

        }
        //number to currency
        fun numberFormatter(number: Int): String {
            var formatted = "Rp. 0"
                try {
                    val format = NumberFormat.getInstance()
                    // Groups digits by the default locale, so 1500000 becomes "Rp. 1,500,000"
                    // where the comma is the grouping separator.
                    formatted = "Rp. " + format.format(number)
                }
                catch (e:Exception){

                }
            return formatted

            }

        /**
         * Binds the UI with the data
         */
        fun bindView(item: ShowChatting?) {
            this.categoryItem = item
            // Shows the other participant: if the signed-in user's email equals email1, email2 is
            // shown; otherwise email1 is shown.
            if (preference.getUser().email.equals(item?.email1)){
                itemView.findViewById<TextView>(R.id.txtNamechatting).text = item?.email2
            }else{
                itemView.findViewById<TextView>(R.id.txtNamechatting).text = item?.email1
            }
            itemView.findViewById<TextView>(R.id.txtmessagechat).text = item?.lastchat
            // Shows the date string as stored, without passing it through formatDate.
            itemView.findViewById<TextView>(R.id.txtdatechat).text =item?.date
            Glide.with(itemView.context)
                .load(item?.picture)
                .into(itemView.findViewById<CircleImageView>(R.id.ivchatting))

        }

    }
}
