/*
 * Shows home-screen news as a RecyclerView list, one row per NewsForHome. onBindViewHolder has
 * NewsViewHolder.bindView fill the uploader, centre-cropped picture, title, date, category and
 * view count. It then attaches click and long-click handlers that pass the bound item to a
 * HomeNewsListClickListener. setItems and clearItems report the whole range as inserted or
 * removed, so clearing comes before loading a new list.
 */
package com.startapp.startappmobile.view.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.NewsForHome

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.TimeZone

class HomeNewsListAdapter : RecyclerView.Adapter<HomeNewsListAdapter.NewsViewHolder>() {

    /**
     * Null before setItems and after clearItems; the count then reads 0 and lookups by position
     * throw.
     */
    private var items: MutableList<NewsForHome>? = null
    var clickListener: HomeNewsListClickListener? = null
        private set
    var longClickListener: HomeNewsListClickListener? = null
        private set

    fun setClicklistener(clickListener: HomeNewsListClickListener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: HomeNewsListClickListener) {
        this.longClickListener = longClickListener
    }

    /**
     * A null list throws at the !!. All rows are announced as new from position 0, so call this on
     * an empty adapter.
     */
    fun setItems(items: MutableList<NewsForHome>?) {
        this.items = items
        notifyItemRangeInserted(0, items!!.size)
    }

    fun getItems() = items

    fun getItemByPosition(position: Int): NewsForHome = items!![position]

    fun clearItems() {
        // Read before items is nulled, since itemCount would then report 0 and the removal notice
        // would cover nothing.
        val size = itemCount
        this.items = null
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): NewsViewHolder {
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.activity_home_news_list_item, parent, false)
        return NewsViewHolder(view)
    }

    /**
     * The listener fields are checked at press time, so setting a listener after binding still
     * applies to rows already shown.
     */
    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val item = items!![position]
        holder.bindView(item)
        holder.itemView.setOnClickListener {
            if (clickListener != null) {
                // The item bound to this row is passed, so a click after the list is cleared or
                // changed still reports the news shown.
                clickListener?.onItemClickListener(item)
            }
        }
        holder.itemView.setOnLongClickListener {
            longClickListener?.onItemLongClickListener(item)
            longClickListener != null
        }
    }

    class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var newsItem: NewsForHome? = null

        /**
         * Only "T" and "Z" are rewritten before parsing. For example, "2020-05-01T23:30:00Z" is
         * read as UTC and shows "02/05/2020" on a device at UTC+7. If parsing fails, the raw input
         * is returned, and a null input gives "".
         */
        fun formatDate(date: String?): String {
            var result = date
            var datez: String? = null
            try {
                if (date != null) {
                    val replace = date.replace("T", " ")
                    datez = replace.replace("Z", "")
                }

                val fromPeople =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // A trailing "Z" marks UTC, so the day is read in UTC and printed in the device's zone.
                if (date?.endsWith("Z") == true) fromPeople.timeZone = TimeZone.getTimeZone("UTC")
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
         * Grouping follows the default locale with a "Rp. " prefix. The result falls back to "Rp.
         * 0" if formatting throws.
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


        fun bindView(item: NewsForHome?) {

            this.newsItem = item
            itemView.findViewById<TextView>(R.id.tvnameuploader).text = item?.creator

            val noteImage = item?.gambar
            val noteImagePlace = itemView.findViewById<ImageView>(R.id.ivnewspict)
            // Every bind starts a new load, centre-cropped into the view, whatever value gambar
            // holds.
            Glide.with(itemView.context).load(noteImage)
                .apply(RequestOptions().centerCrop())
                .into(noteImagePlace)

            itemView.findViewById<TextView>(R.id.tvnewstitle).apply {
                text = item?.judul
            }


            itemView.findViewById<TextView>(R.id.tvtimenews).apply {
                // Shows the dd/MM/yyyy day, or the raw CreatedAt text if parsing fails.
                text = formatDate(item?.CreatedAt)
            }

            itemView.findViewById<TextView>(R.id.tvcategory).text = item?.kategori

            itemView.findViewById<TextView>(R.id.textView29).text = item?.viewers.toString()
        }

    }

}
