/*
 * Shows categories in a RecyclerView. setItems swaps in a list and announces it as inserted from
 * position 0, and clearItems drops the list and announces the removal of the old count. Each bound
 * row gets a click handler that hands the item at that position to clickListener.
 * CategoryViewHolder sets the name text and loads the photo link into a circular image with Glide.
 * longClickListener can be set, but onBindViewHolder wires only the plain click.
 */
package com.startapp.startappmobile.view.personalprofile

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse

import de.hdodenhof.circleimageview.CircleImageView

import java.text.NumberFormat
import java.text.SimpleDateFormat

class CategoryListAdapter : RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder>() {

    private var items: List<TopicsCategoryResponse>? = null

    var clickListener: ItemClickListener? = null
        private set
    var longClickListener: ItemClickListener? = null
        private set

    fun setClicklistener(clickListener: ItemClickListener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: ItemClickListener) {
        this.longClickListener = longClickListener
    }

    fun setItems(items: List<TopicsCategoryResponse>?) {
        this.items = items
        // The list must be non-null because of the !!. The insertion notice covers every item from
        // 0, which matches the rows only if the adapter was empty before.
        notifyItemRangeInserted(0, items!!.size)
    }

    fun getItems(): List<TopicsCategoryResponse>? = items

    /**
     * Throws if no list is set or the position is out of range.
     */
    fun getItemByPosition(position: Int): TopicsCategoryResponse = items!![position]

    fun clearItems() {
        // The count is taken before nulling items, because itemCount would read 0 afterwards and
        // the removal notice would cover nothing.
        val tmpItemCount = itemCount
        items = null
        notifyItemRangeRemoved(0, tmpItemCount)
    }

    /**
     * With no list set, the adapter reports zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bindView(items!![position])

        // A new listener is set on each bind, replacing the one a recycled itemView had. It uses
        // the position captured at bind time.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (clickListener != null) {
                    clickListener?.let {
                        it.onItemClickListener(items!![position])
                    }
                }
            }
        })

    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): CategoryViewHolder {
        // parent must be non-null because of the !!.
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.activity_category_list_item, parent, false)
        return CategoryViewHolder(view)
    }

    class CategoryViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var categoryItem: TopicsCategoryResponse? = null

        /**
         * For "2019-03-05T10:20:30+07:00", the T becomes a space and the cut at the '+' (index 19)
         * leaves "2019-03-05 10:20:30", which is reformatted as "05/03/2019". Input with no '+'
         * makes substring throw, and the caught exception returns the input unchanged. A null date
         * returns an empty string.
         */
        fun formatDate(date: String?): String {
            var dateop: String? = date
            try {
                dateop = date?.replace("T", " ")
                dateop = dateop?.replace("Z", "")
                val pos = date?.indexOf("+")
                dateop = dateop?.substring(0, pos!!)
                val FromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val myFormat = SimpleDateFormat("dd/MM/yyyy")
                dateop = myFormat.format(FromPeople.parse(dateop))
            } catch (exception: Exception) {
                exception.printStackTrace()
                dateop = date
            }
            return dateop.orEmpty()
        }

        /**
         * Uses the default locale's grouping, so 1500000 gives "Rp. 1,500,000" under an English
         * locale.
         */
        fun numberFormatter(number: Int): String = try {
            "Rp. ${NumberFormat.getInstance().format(number)}"
        } catch (e: Exception) {
            "Rp. 0"
        }

        fun bindView(categoryItem: TopicsCategoryResponse?) {

            this.categoryItem = categoryItem

            //Name
            categoryItem?.name.apply {
                // apply receives the name as nullable, so a null item or name sets the text to
                // null.
                itemView.findViewById<TextView>(R.id.txtNameCat).text = this
            }

            //Photo
            categoryItem?.photo?.photo_link.apply {
                // An empty link skips loading and clears the image a recycled view had.
                if (this != "") {
                    Glide.with(itemView.context).load(this).into(itemView.findViewById<CircleImageView>(R.id.imageViewcat))
                } else {
                    Glide.with(itemView.context).clear(itemView.findViewById<CircleImageView>(R.id.imageViewcat))
                }
            }
        }
    }

}
