/*
 * Backs the community news RecyclerView with a nullable list of News, where null counts as no
 * rows. The fragment sets a click listener and replaces content by calling clearItems then
 * setItems, which fire the matching remove and insert notifications. Each bound row gets a click
 * handler that forwards its News to the listener. NewsViewHolder fills in the uploader name,
 * picture, title, formatted date and category.
 */
package com.startapp.startappmobile.view.communityprofile.news

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.News
import java.text.NumberFormat
import java.text.SimpleDateFormat

class NewsFragmentListAdapter : RecyclerView.Adapter<NewsFragmentListAdapter.NewsViewHolder>() {

    private var items: List<News>? = null

    var clickListener: NewsListClickListener? = null
        private set
    var longClickListener: NewsListClickListener? = null
        private set

    fun setClicklistener(clickListener: NewsListClickListener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: NewsListClickListener) {
        this.longClickListener = longClickListener
    }

    fun getItems(): List<News>? {
        return items
    }
    fun setItems(items: List<News>?) {
        this.items = items
        // A null list throws here; the whole new list is reported as inserted starting at position
        // 0.
        notifyItemRangeInserted(0, items!!.size)
    }

    fun getItemByPosition(position: Int): News {
        return this.items!![position]
    }

    fun clearItems() {
        // The count is taken before the list is nulled, because itemCount drops to 0 afterwards
        // and the removal range would be empty.
        val count = itemCount
        this.items = null
        notifyItemRangeRemoved(0, count)
    }

    override fun getItemCount(): Int = if (items != null){
        items!!.count()
    } else {
        0
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.bindView(items!![position])

            holder.itemView.setOnClickListener{
                // The handler indexes the list with the position captured at bind time, reading
                // the list as it stands when the click happens.
                clickListener?.onItemClickListener(items!![position])
            }

    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): NewsViewHolder {
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.fragment_news_list_item, parent, false)
        return NewsViewHolder(view)
    }

    class NewsViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var newsItem: News? = null

        // Turns an ISO timestamp into dd/MM/yyyy; on parse failure the input is returned unchanged
        fun formatDate(date: String?): String {
            var date = date
            try {
                // A value shaped like yyyy-MM-ddTHH:mm:ssZ becomes yyyy-MM-dd HH:mm:ss, which the
                // first pattern parses before it is rewritten as day/month/year.
                val datez = date?.replace("T", " ")?.replace("Z", "")
                val fromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val myFormat = SimpleDateFormat("dd/MM/yyyy")
                date = myFormat.format(fromPeople.parse(datez))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // A null input makes the parse throw, so date stays null and an empty string is
            // returned.
            return date ?: ""
        }

        fun numberFormatter(number: Int): String {
            var res = "Rp. 0"
            try {
                // Grouping follows the default locale, so 1500000 becomes Rp. 1,500,000 where the
                // comma is the separator; if formatting throws, the Rp. 0 default is kept.
                res = "Rp. " + NumberFormat.getInstance().format(number)
            } catch (ex: Exception) {

            }
            return res
        }

        fun bindView(newsItem: News?) {
            this.newsItem = newsItem
            itemView.findViewById<TextView>(R.id.tvnameuploader).text = newsItem?.creator
            Glide
                    .with(itemView.context)
                    .load(newsItem?.gambar)
                    .apply(RequestOptions().centerCrop())
                    .into(itemView.findViewById<ImageView>(R.id.ivnewspict))
            itemView.findViewById<TextView>(R.id.tvnewstitle).text = newsItem?.judul
            itemView.findViewById<TextView>(R.id.tvtimenews).text = formatDate(newsItem?.date)
            itemView.findViewById<TextView>(R.id.tvcategory).text = newsItem?.kategori
        }
    }
}
