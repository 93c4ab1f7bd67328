/*
 * Binds a nullable list of People into RecyclerView rows showing full name, a shortened interest
 * list, distance in km and a round photo. Taps and long presses on a row go to optional
 * ProfileItemClickListener callbacks. getItemCount treats a null list as empty, while setItems,
 * getItemByPosition and onBindViewHolder use !! and need a list to be present. setItems announces
 * every row as inserted from position 0, so a list already shown is expected to be cleared with
 * clearItems before a new one is set.
 */
package com.startapp.startappmobile.view.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.People

import de.hdodenhof.circleimageview.CircleImageView

import java.text.NumberFormat
import java.text.SimpleDateFormat

class HomeListAdapter : RecyclerView.Adapter<HomeListAdapter.PeopleViewHolder>(){
    var clickListener: ProfileItemClickListener? = null
        private set
    var longClickListener: ProfileItemClickListener? = null
        private set

    private var items: List<People>? = null

    fun setClicklistener(clickListener: ProfileItemClickListener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: ProfileItemClickListener) {
        this.longClickListener = longClickListener
    }

    fun getItems(): List<People>? {
        return items
    }

    fun setItems(items: List<People>?) {
        this.items = items
        // A null argument throws here, after the field has already been replaced.
        notifyItemRangeInserted(0, this.items!!.size)
    }

    fun getItemByPosition(position: Int): People {
        return items!![position]
    }

    fun clearItems() {
        // Size is captured first because itemCount reads items; read after the null assignment it
        // would give 0.
        val size = itemCount
        items = null
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder:PeopleViewHolder, position: Int) {
        // Each bind reassigns both listeners with the item captured for this position.
        val item = items!![position]
        holder.bindView(item)
        holder.itemView.setOnClickListener {
            if (clickListener != null) {
                clickListener?.onItemClickListener(item)
            }
        }
        holder.itemView.setOnLongClickListener {
            longClickListener?.onItemLongClickListener(item)
            // true marks the long press as handled only if a long-click listener is set.
            longClickListener != null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): PeopleViewHolder {
        // parent is asserted non-null to get its context; attachToRoot is false because
        // RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent!!.context).inflate(
            R.layout.activity_home_list_item
            , parent, false)
        return PeopleViewHolder(view)
    }

    class PeopleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var PeopleItem: People? = null

        // Reformats a "yyyy-MM-ddTHH:mm:ss...+offset" timestamp as dd/MM/yyyy; returns the input if it can't be parsed
        fun formatDate(input: String?): String {
            var input: String? = input
            var date = ""
            try {
                var dateText: String? = null
                if (input != null) {
                    val input2 = input.replace("T", " ")
                    val input3 = input2.replace("Z", "")
                    // With no '+', the index is -1, so substring throws and the catch returns the
                    // raw input; a null input reaches parse as null and yields an empty string.
                    val indexDate = input.indexOf("+")
                    dateText = input3.substring(0,indexDate)
                }
                val fromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val myFormat = SimpleDateFormat("dd/MM/yyyy")
                val reformattedStr = myFormat.format(fromPeople.parse(dateText))
                date = reformattedStr
            } catch (e: Exception) {
                e.printStackTrace()
                date = input ?: ""
            }

            return date
        }

        fun numberFormatter(number : Int) : String{
            // Grouping follows the default locale, e.g. 2500 gives "Rp. 2,500" under English; "Rp.
            // 0" is kept only if formatting throws.
            var result = "Rp. 0"
            try {
                var convertNumber : String = ""
                val nf = NumberFormat.getInstance()

                convertNumber = nf.format(number)
                result = "Rp. $convertNumber"
            }catch (e : Exception){

            }

            return result
        }

        fun bindView(PeopleItem: People?) {
            this.PeopleItem = PeopleItem
            val fullName: String
            var interest: String

            // A null name prints as the word null, since toString on a nullable value gives
            // "null".
            fullName = PeopleItem?.first_name.toString()+" "+PeopleItem?.last_name.toString()

            interest = ""

            // Each interest is followed by ", ", so "Music" and "Art" give "Music, Art, "; a null
            // item or a null interests list throws here.
            PeopleItem?.interests!!.forEach { item ->
                interest += item.interest + ", "
            }

            // Text over 20 characters keeps its first 19 and gets "...." appended, e.g. "Design,
            // Marketing, Sales, " (26 characters) shows as "Design, Marketing, ....", while
            // "Music, Art, " (12) is shown whole.
            if(interest.length > 20){
               itemView.findViewById<TextView>(R.id.txtSkill).text = interest.substring(0, 19) + "...."
            }else{
                itemView.findViewById<TextView>(R.id.txtSkill).text = interest
            }

            val name = itemView.findViewById<TextView>(R.id.txtName)
            name.text = fullName

            // distance must be non-null; "%.2f" rounds to two decimals with the default locale's
            // decimal mark, e.g. 3.14159 shows as "3.14 Km".
            val distance = PeopleItem!!.distance!!

            val formatDistance = String.format("%.2f", distance)
            itemView.findViewById<TextView>(R.id.txtDistance).text = formatDistance + " Km"

            val logo = PeopleItem!!.picture


            // When the picture is empty, no load starts and the row is reset to the placeholder, so
            // a recycled row does not keep the photo of its previous item.
            if(logo != ""){
                // A non-empty picture is loaded by Glide into the round view, replacing any
                // earlier request on that view.
                Glide.with(itemView.context)
                    .load(logo)
                    .into(itemView.findViewById<CircleImageView>(R.id.imageViewPhoto))
            }else{
                Glide.with(itemView.context).clear(itemView.findViewById<CircleImageView>(R.id.imageViewPhoto))
                itemView.findViewById<CircleImageView>(R.id.imageViewPhoto).setImageResource(R.drawable.placeholder_image)
            }

        }

    }
}
