/*
 * Shows community members in a RecyclerView, using either a horizontal or a vertical row layout.
 * The caller sets the layout kind with settype, registers a click listener and then passes the
 * list to setItems. The same kind string picks the layout inflated in onCreateViewHolder and the
 * branch taken in PeopleViewHolder.bindView. Tapping a row passes that row's GetMembersCom to the
 * click listener.
 */
package com.startapp.startappmobile.view.communityprofile.member

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.GetMembersCom

import de.hdodenhof.circleimageview.CircleImageView

import java.text.NumberFormat
import java.text.SimpleDateFormat

class MembersFragmentListAdapter : RecyclerView.Adapter<MembersFragmentListAdapter.PeopleViewHolder>() {

    private var items: List<GetMembersCom>? = null
    var clickListener: MembersFragmentClickListener? = null
        private set
    var longClickListener: MembersFragmentClickListener? = null
        private set
    /**
     * Layout kind: "hor" selects the horizontal layout, and any other value, null included,
     * selects the vertical one. It is read when view holders are created, so set it before items
     * are shown.
     */
    private var type: String? = null

    fun setClicklistener(clickListener: MembersFragmentClickListener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: MembersFragmentClickListener) {
        this.longClickListener = longClickListener
    }

    fun settype(type: String) {
        this.type = type
    }

    /**
     * The whole new list is announced as inserted at the start. A null list throws on items!!
     * after the field has already been assigned.
     */
    fun setItems(items: List<GetMembersCom>?) {
        this.items = items
        notifyItemRangeInserted(0, items!!.size)
    }

    fun getItems(): List<GetMembersCom>? {
        return items
    }

    fun getItemByPosition(position: Int) = items!![position]

    fun clearItems() {
        // The count is read before items is cleared, because itemCount returns 0 once items is
        // null and the removal range would then be empty.
        val size = itemCount
        items = null
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: PeopleViewHolder, position: Int) {
        holder.bindView(items!![position], type)
        // The listener keeps the position it was bound with and looks the item up in items again
        // at that index when clicked.
        holder.itemView.setOnClickListener {
            clickListener?.onItemClickListener(items!![position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): PeopleViewHolder {
        // The choice depends only on type and never on viewType, so every holder of one adapter
        // uses the same layout.
        return when{
            type.equals("hor") -> PeopleViewHolder(LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.fragment_member_hori_list_item, parent, false))
            else -> PeopleViewHolder(LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.fragment_member_vert_list_item, parent, false))
        }
    }


    class PeopleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var PeopleItem: GetMembersCom? = null

        /**
         * Turns a timestamp into day/month/year. For "2020-01-05T10:00:00+07:00" the T becomes a
         * space and the text is cut before "+", giving "2020-01-05 10:00:00", which formats as
         * "05/01/2020". If any step throws, for example on a string without "+", the input is
         * returned unchanged, or an empty string for null.
         */
        fun formatDate(date: String?): String{
            var result = date ?: ""
            try {
                val datez = date?.replace("T"," ", false)?.replace("Z","", false)?.substring(0, date.indexOf("+", 0, false))
                val fromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val myFormat = SimpleDateFormat("dd/MM/yyyy")
                val reformattedStr = myFormat.format(fromPeople.parse(datez))
                result = reformattedStr
            }catch (e: Exception){
                e.printStackTrace()
            }
            return result
        }

        /**
         * Prefixes the default-locale grouping of number with "Rp. ". For example, 1500000 gives
         * "Rp. 1,500,000" under an English locale.
         */
        fun numberFormatter(number: Int): String {
            val formator = NumberFormat.getInstance()
            var idr = "Rp. 0"
            try {
                idr = "Rp. " + formator.format(number)
            }catch (e: Exception){
            }


            return idr
        }

        /**
         * Both branches join interests as "a, b, " with a trailing separator and then shorten the
         * text. The horizontal row keeps 9 characters plus "...." once the text is longer than 10,
         * so "Design, Coding, " shows "Design, C....". The vertical row keeps 39 characters once
         * the text is longer than 40. interests must not be null.
         */
        fun bindView(PeopleItem: GetMembersCom?, type: String?) {
            this.PeopleItem = PeopleItem
            when {
                type.equals("hor") -> {
                    var name = PeopleItem?.first_name + " " +PeopleItem?.last_name
                    var skillz = ""
                    for (item in PeopleItem?.interests!!){
                        skillz += item.interest + ", "
                    }
                    if (skillz.length > 10){
                        itemView.findViewById<TextView>(R.id.tvmemberskill).text = skillz.substring(0,9) + "...."
                    }else{
                        itemView.findViewById<TextView>(R.id.tvmemberskill).text = skillz
                    }

                    itemView.findViewById<TextView>(R.id.tvmembername).text = name

                    val photo = PeopleItem?.picture
                    // Glide loads the picture only when it is not an empty string.
                    if (photo != ""){
                        Glide.with(itemView.context).load(photo).into(itemView.findViewById<CircleImageView>(R.id.ivphotomemberhor))
                    }

                }
                else -> {
                    var name = PeopleItem?.first_name + " " +PeopleItem?.last_name
                    var skillz = ""
                    for (item in PeopleItem?.interests!!){
                        skillz += item.interest + ", "
                    }
                    if (skillz.length > 40){
                        itemView.findViewById<TextView>(R.id.tvmemberskillver).text = skillz.substring(0,39) + "...."
                    }else{
                        itemView.findViewById<TextView>(R.id.tvmemberskillver).text = skillz
                    }

                    itemView.findViewById<TextView>(R.id.tvmembernamever).text = name

                    val photo = PeopleItem?.picture
                    if (photo != ""){
                        Glide.with(itemView.context).load(photo).into(itemView.findViewById<CircleImageView>(R.id.ivphotomemberver))
                    }
                }

            }
        }
    }

}
