/*
 * Adapts a nullable list of SkillFromDB records to a RecyclerView, one inflated row per record
 * showing its job text with the delete icon hidden. setItems and clearItems swap the list and send
 * the matching range notification. onBindViewHolder gives each row's record to the holder and
 * routes a tap on the row to the listener set through setClicklistener. The holder also carries
 * date and currency formatting helpers.
 */
package com.startapp.startappmobile.view.personalprofile.skills

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.SkillFromDB

import de.hdodenhof.circleimageview.CircleImageView

import java.text.NumberFormat
import java.text.SimpleDateFormat

class SkillsFromDbListAdapter : RecyclerView.Adapter<SkillsFromDbListAdapter.SkillViewHolder>() {

    /**
     * Null counts as empty: getItemCount reports 0 for it.
     */
    private var items: List<SkillFromDB>? = null

    fun getItems(): List<SkillFromDB>? {
        return items
    }

    fun setItems(items: List<SkillFromDB>?) {
        this.items = items
        // Reports the whole new list as inserted from position 0, which matches the screen only
        // when the adapter was empty beforehand, as after clearItems.
        notifyItemRangeInserted(0, this.items!!.size)
    }

    fun getItemByPosition(position: Int): SkillFromDB {
        return items!![position]
    }

    fun clearItems() {
        // Read before the list is nulled, since itemCount would then be 0 and the removal range
        // would be empty.
        val size = itemCount
        this.items = null
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        holder.bindView(items!![position])
        // The record is looked up at tap time by the position captured at bind time; a tap does
        // nothing if no listener is set.
        holder.itemView.setOnClickListener {
            if (null != clickListener)
                clickListener!!.onItemClickListener(items!![position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): SkillViewHolder {
        val inflater = LayoutInflater.from(parent!!.context)

        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        val view = inflater.inflate(
            R.layout.activity_interests_list_item,
            parent,
            false
        )
        return SkillViewHolder(view)
    }

    class SkillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var skillItem: SkillFromDB? = null

        /**
         * Turns a timestamp such as 2020-01-05T10:20:30+07:00 into 05/01/2020: T becomes a space,
         * the text is cut before the plus sign to 2020-01-05 10:20:30, then reformatted. Any
         * exception, including one from a missing plus sign, returns the input unchanged, and a
         * null input gives an empty string.
         */
        fun formatDate(date: String?): String {
            var dateResult: String? = date
            var datez: String? = null
            try {
                if (date != null) {
                    datez = date.replace("T", " ")
                    datez = datez.replace("Z", "")
                    var dates = date.indexOf("+")
                    datez = datez.substring(0,dates)

                }

                val originalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                // istantiates the correct date
                val targetFormat = SimpleDateFormat("dd/MM/yyyy")

                // extracts the database date and parse the string to date
                val newDate = targetFormat.format(originalFormat.parse(datez))
                // finally gets the formatted date string
                dateResult = newDate
            } catch (parseExceptions: Exception) {
                parseExceptions.printStackTrace()
            }

                return dateResult ?: ""
        }


        fun numberFormatter(number: Int): String {
            //Format to the currency
            var result = "Rp. 0"
            try {
                // Groups digits by the default locale, so 1500000 becomes Rp. 1,500,000 under an
                // English locale.
                return "Rp. " + NumberFormat.getInstance().format(number)
            }catch (e: Exception){

            }
           return result
        }

        fun bindView(skillItem: SkillFromDB?) {
            this.skillItem = skillItem
            val name: String? = skillItem?.job
            itemView.findViewById<TextView>(R.id.txtNameinterest).text = name
            itemView.findViewById<CircleImageView>(R.id.ivdeleteinterest).visibility = View.GONE

        }
    }

    /**
     * Read by onBindViewHolder on each tap; assigned only through setClicklistener.
     */
    var clickListener: SkillsFromDbClickListener? = null
        private set
    var longClickListener: SkillsFromDbClickListener? = null
        private set

    fun setClicklistener(clickListener: SkillsFromDbClickListener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: SkillsFromDbClickListener) {
        this.longClickListener = longClickListener
    }

}
