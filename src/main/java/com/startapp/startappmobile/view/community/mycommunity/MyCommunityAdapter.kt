/*
 * Binds a nullable list of community entries to rows that show the entry's name, address and logo.
 * A settings button on each row is shown for the ADMIN role and hidden for MEMBER. The list is
 * replaced by calling clearItems and then setItems, and each call sends its own range
 * notification. Taps go to one Clicklistener: a row tap calls onItemClickListener and a settings
 * tap calls onUbahClickListener. ViewHolder also holds date and currency formatting helpers.
 */
package com.startapp.startappmobile.view.community.mycommunity

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.KomunitasByUser

import kotlinx.android.synthetic.main.activity_my_community_list_item.view.*

import java.text.NumberFormat
import java.text.SimpleDateFormat

class MyCommunityAdapter : RecyclerView.Adapter<MyCommunityAdapter.ViewHolder>() {

    /**
     * A null list stands for an empty one, and getItemCount returns 0 for it.
     */
    private var items: MutableList<KomunitasByUser>? = null
    private var clickListener: Clicklistener? = null
    private var ubahClickListener: Clicklistener? = null
    private var longClickListener:Clicklistener?=null

    /**
     * The same listener is stored for row taps and settings taps, while the long-click slot is
     * filled only by setLongClicklistener.
     */
    fun setClicklistener(clickListener: Clicklistener){
        this.clickListener = clickListener
        this.ubahClickListener =clickListener
    }

    fun getClickListener(): Clicklistener? {
        return clickListener
    }
    fun getUbahClickListener(): Clicklistener?{
        return ubahClickListener
    }
    fun setLongClicklistener(longClickListener:Clicklistener){
        this.longClickListener =longClickListener

    }
    fun getLongClickListener():Clicklistener?{
        return longClickListener
    }
    fun setItems(items: MutableList<KomunitasByUser>?) {
        this.items = items
        // Announces every entry as inserted from position 0, so it should follow clearItems, which
        // leaves the adapter at zero rows; a null list inserts none.
        notifyItemRangeInserted(0, items?.size ?: 0)
    }

    fun getItems(): MutableList<KomunitasByUser>? {
        return items
    }

    fun getItemByPosition(position: Int): KomunitasByUser {
        return items!![position]
    }


    fun clearItems() {
        // The count has to be read before items is nulled, because itemCount drops to 0 as soon as
        // it is.
        val count = itemCount
        items = null
        notifyItemRangeRemoved(0, count)
    }

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(items!![position])

        // Handlers are attached again on every bind. Each one looks up items[position] at tap
        // time, using the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            if(getClickListener() != null) {
                clickListener?.onItemClickListener(items!![position])
            }
        }
        holder.itemView.btnSetting.setOnClickListener {
            if(getUbahClickListener() != null) {
                ubahClickListener?.onUbahClickListener(items!![position])
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.activity_my_community_list_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private var communityItem: KomunitasByUser? = null

        /**
         * Takes an input shaped like "yyyy-MM-ddTHH:mm:ss+hh:mm", swaps the T for a space and
         * keeps the text before the '+', which is the first 19 characters. It parses that and
         * returns it as "dd/MM/yyyy". With no '+', indexOf gives -1 and substring throws, so the
         * catch returns the original string, or "" for null.
         */
        fun formatDate(date:String?): String {

            try {
                var datez=date?.replace("T"," ")?.replace("Z","")
                var indexPlus =date?.indexOf("+")
                datez=datez?.substring(0,indexPlus!!)
                val fromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val myFormat = SimpleDateFormat("dd/MM/yyyy")
                val reformattedStr = myFormat.format(fromPeople.parse(datez))
                return  reformattedStr
            } catch (e: Exception) {
                e.printStackTrace()
                return date?:""
            }
        }

        /**
         * Uses the default locale's grouping, so 1500000 gives "Rp. 1,500,000" in an English
         * locale. If formatting throws, the result stays "Rp. 0".
         */
        fun numberFormatter(number: Int): String{
            var result = "Rp. 0"
            try {
                result = "Rp. " + NumberFormat.getInstance().format(number)
            } catch (e: Exception) { }
            return result
        }

        fun bindView(communityItem: KomunitasByUser?) {
            this.communityItem = communityItem

            itemView.txtName.text = communityItem?.nama
            itemView.txtAlamat.text =communityItem?.alamat
            // A role other than MEMBER or ADMIN leaves the button's visibility as the recycled
            // view last had it.
            if(communityItem?.role=="MEMBER"){
                itemView.btnSetting.visibility =View.GONE
            }else{
                if(communityItem?.role=="ADMIN"){
                    itemView.btnSetting.visibility =View.VISIBLE
                }
            }
            communityItem?.logo.let {
            }
            Glide
                    .with(itemView.context)
                    .load(communityItem?.logo)
                    .into(itemView.imgCommunity)
        }

    }

    /**
     * Callbacks the adapter sends tapped entries to. The activity implements all three.
     */
    interface Clicklistener{
        fun onItemClickListener(item: KomunitasByUser)
        fun onItemLongClickListener(item: KomunitasByUser)
        fun onUbahClickListener(item: KomunitasByUser)
    }
}
