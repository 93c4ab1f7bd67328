/*
 * Lists community search results in a RecyclerView, one row per SearchCommunityResponse. The
 * adapter owns the list and two optional listeners. onBindViewHolder passes each item to
 * CommunityViewHolder.bindView, which fills the name, province, field, price label and image, then
 * attaches click and long-click handlers that capture that item. setItems and clearItems report
 * the whole range as inserted or removed, so clearItems should run before a new setItems on a
 * filled adapter. The holder also carries date and rupiah formatting helpers.
 */
package com.startapp.startappmobile.view.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.SearchCommunityResponse

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.text.NumberFormat
import java.text.SimpleDateFormat

class HomeListSearchCommunityAdapter :
    RecyclerView.Adapter<HomeListSearchCommunityAdapter.CommunityViewHolder>() {

    /**
     * Null until setItems and again after clearItems; while null the count is zero and position
     * lookups throw.
     */
    private var items: MutableList<SearchCommunityResponse>? = null
    var clickListener: CommunitySearchItemClickLIstener? = null
        private set
    var longClickListener: CommunitySearchItemClickLIstener? = null
        private set

    fun setClicklistener(clickListener: CommunitySearchItemClickLIstener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: CommunitySearchItemClickLIstener) {
        this.longClickListener = longClickListener
    }

    /**
     * The list must be non-null or the !! throws. Every row is reported as inserted from 0, so the
     * adapter should be empty beforehand, as it is after clearItems.
     */
    fun setItems(items: MutableList<SearchCommunityResponse>?) {
        this.items = items
        notifyItemRangeInserted(0, items!!.size)
    }

    fun getItems() = items

    /**
     * Throws when no list is set or the position is outside it.
     */
    fun getItemByPosition(position: Int): SearchCommunityResponse = items!![position]

    fun clearItems() {
        // The count is taken first because itemCount drops to 0 once items is null, and the
        // removal notice needs the old size.
        val size = itemCount
        this.items = null
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): CommunityViewHolder {
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.activity_search_community_list_item, parent, false)
        return CommunityViewHolder(view)
    }

    /**
     * Both listeners are read when the row is pressed, not when it is bound, so a listener set
     * later still works for rows already on screen.
     */
    override fun onBindViewHolder(holder: CommunityViewHolder, position: Int) {
        val item = items!![position]
        holder.bindView(item)
        holder.itemView.setOnClickListener {
            if (clickListener != null) {
                // The item bound to this row is passed, so a click after the list changes still
                // reports the community shown.
                clickListener?.onItemClickListener(item)
            }
        }
        holder.itemView.setOnLongClickListener {
            longClickListener?.onItemLongClickListener(item)
            // The long press is consumed only when a listener is set; otherwise it falls through
            // to normal handling.
            longClickListener != null
        }
    }

    class CommunityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var communityItem: SearchCommunityResponse? = null

        /**
         * The text is cut at the first "+" of the original string. For example,
         * "2020-05-01T10:20:30+07:00" becomes "2020-05-01 10:20:30", which prints as "01/05/2020".
         * With no "+", the substring throws and the input comes back unchanged. A null input gives
         * "".
         */
        fun formatDate(date: String?): String {
            var result = date
            var datez: String? = null
            try {
                if (date != null) {
                    val replace = date.replace("T", " ")
                    var formattedDate = replace.replace("Z", "")
                    datez = formattedDate.substring(0, date.indexOf("+"))
                }

                val fromPeople =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val myFormat = SimpleDateFormat("dd/MM/yyyy")

                val reformattedStr = myFormat.format(fromPeople.parse(datez))
                result = reformattedStr
            } catch (e: Exception) {
                e.printStackTrace()
                if (result == null) result = ""
            }
            return result!!

        }

        /**
         * Digits are grouped by the device's default locale and prefixed with "Rp. ". If
         * formatting throws, the result stays "Rp. 0".
         */
        fun numberFormatter(number: Int): String {
            var hasil: String = "Rp. 0"
            try {
                val formatter = NumberFormat.getInstance()
                hasil = "Rp. " + formatter.format(number)
            } catch (e: Exception) {
            }
            return hasil
        }

        /**
         * The number pattern comes from the default-locale currency instance. The symbols are
         * replaced so the amount shows "Rp. ", "." grouping and "," decimals.
         */
        fun formatcurrency(harga: Int): String {
            return try {
                val formatter = DecimalFormat.getCurrencyInstance() as DecimalFormat
                val symbols = DecimalFormatSymbols(Locale("in", "ID"))
                symbols.currencySymbol = "Rp. "
                symbols.monetaryDecimalSeparator = ','
                symbols.groupingSeparator = '.'
                formatter.decimalFormatSymbols = symbols
                formatter.format(harga)

            } catch (e: Exception) {
                "Rp. 0"
            }
        }


        fun bindView(item: SearchCommunityResponse?) {
            val txtname = itemView.findViewById<TextView>(R.id.txtNamesc)
            this.communityItem = item
            txtname.text = item?.nama

            val txtalamat = itemView.findViewById<TextView>(R.id.txtAlamatsc)
            txtalamat.text = item?.provinsi

            val ishargaberbaya = itemView.findViewById<TextView>(R.id.tvberbayarsc)
            // ispaid holds the price. Null or 0 shows FREE; any other value shows the formatted
            // amount after "(PAID) ".
            val harga = item?.ispaid
            if (harga != 0 && harga != null) {
                ishargaberbaya.text = "(PAID) " + formatcurrency(harga)
            } else {
                ishargaberbaya.text = "FREE"
            }

            val tvbidang = itemView.findViewById<TextView>(R.id.tvbidangsc)
            tvbidang.text = item?.bidang

            val imageCommunity = itemView.findViewById<ImageView>(R.id.imgCommunitysc)
            val profileImage = item?.gambar
            // Only the empty string skips loading and resets the row to the placeholder. A null
            // URL still goes to Glide.
            if (profileImage != "") {
                Glide.with(itemView.context).load(profileImage).into(imageCommunity)
            } else {
                Glide.with(itemView.context).clear(imageCommunity)
                imageCommunity.setImageResource(R.drawable.placeholder_image)
            }


        }


    }

}
