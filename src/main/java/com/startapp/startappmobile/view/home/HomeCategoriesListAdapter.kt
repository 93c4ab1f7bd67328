/*
 * Binds a nullable list of SubCategoryContentWithImage items into RecyclerView rows that show a
 * name and a round image. Taps and long presses on a row go to optional
 * HomeCategoriesListClickListener callbacks. getItemCount treats a null list as empty, but
 * setItems, getItemByPosition and onBindViewHolder dereference it with !! and need a list to be
 * set. Because setItems reports the whole list as inserted from position 0, a list already on
 * screen is expected to be removed with clearItems first.
 */
package com.startapp.startappmobile.view.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.SubCategoryContentWithImage

import de.hdodenhof.circleimageview.CircleImageView

import java.text.NumberFormat
import java.text.SimpleDateFormat

class HomeCategoriesListAdapter : RecyclerView.Adapter<HomeCategoriesListAdapter.SubCategoryViewHolder>(){
    var clickListener: HomeCategoriesListClickListener? = null
        private set
    var longClickListener: HomeCategoriesListClickListener? = null
        private set

    /**
     * Null means no rows; clearItems resets it to null rather than to an empty list.
     */
    private var items: List<SubCategoryContentWithImage>? = null

    fun setClicklistener(clickListener: HomeCategoriesListClickListener) {
        this.clickListener = clickListener
    }

    fun setLongClicklistener(longClickListener: HomeCategoriesListClickListener) {
        this.longClickListener = longClickListener
    }

    fun getItems(): List<SubCategoryContentWithImage>? {
        return items
    }

    /**
     * Passing null throws at the !!, after the field has already been set to null.
     */
    fun setItems(items: List<SubCategoryContentWithImage>?) {
        this.items = items
        notifyItemRangeInserted(0, this.items!!.size)
    }

    fun getItemByPosition(position: Int): SubCategoryContentWithImage {
        return items!![position]
    }

    fun clearItems() {
        // The count is read before the list is nulled, because itemCount is derived from items and
        // would already be 0 afterwards, so the removal notice would cover no rows.
        val size = itemCount
        items = null
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder:SubCategoryViewHolder, position: Int) {
        // The listeners are set again on every bind, so a recycled row always reports the item it
        // was last bound to.
        val item = items!![position]
        holder.bindView(item)
        // The tap is forwarded only when a listener is set; otherwise it does nothing.
        holder.itemView.setOnClickListener {
            if (clickListener != null) {
                clickListener?.onItemClickListener(item)
            }
        }
        holder.itemView.setOnLongClickListener {
            longClickListener?.onItemLongClickListener(item)
            // Returning true consumes the long press only when a long-click listener exists; with
            // none, false leaves the event unconsumed.
            longClickListener != null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): SubCategoryViewHolder {
        // parent is declared nullable in this override, so it is asserted non-null to reach its
        // context; the row is inflated without attaching because RecyclerView adds it itself.
        val view = LayoutInflater.from(parent!!.context).inflate(
                R.layout.activity_subcatimage_list_item
                , parent, false)
        return SubCategoryViewHolder(view)
    }

    class SubCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var subCategoryItem: SubCategoryContentWithImage? = null

        // Reformats a "yyyy-MM-ddTHH:mm:ss...+offset" timestamp as dd/MM/yyyy; returns the input if it can't be parsed
        fun formatDate(input: String?): String {
            var input: String? = input
            var date = ""
            try {
                var dateText: String? = null
                if (input != null) {
                    val input2 = input.replace("T", " ")
                    val input3 = input2.replace("Z", "")
                    // The '+' position is looked up in the original string; with no '+' it is -1
                    // and substring throws, so the catch returns the input unchanged, and a null
                    // input reaches parse as null and yields an empty string.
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
            // Grouping follows the device's default locale, e.g. 1500000 becomes "Rp. 1,500,000"
            // under English; the preset "Rp. 0" is returned only if formatting throws.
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

        fun bindView(subCategoryItem: SubCategoryContentWithImage?) {
            this.subCategoryItem = subCategoryItem

            subCategoryItem?.let {
                // The name view is written only when the item and its name are non-null, so a null
                // name leaves the text the row already had.
                val textName = itemView.findViewById<TextView>(R.id.textView30)
                var categoryName = it.name

                if(categoryName!=null) {
                    textName.text = categoryName
                }
            }

            subCategoryItem?.let {
                // picture is an Int, so Glide loads it as an Android resource id rather than as a
                // URL or path.
                val categoryLogo: Int = it.picture

                Glide.with(itemView.context)
                    .load(categoryLogo)
                    .into(itemView.findViewById<CircleImageView>(R.id.imageView17))
            }

        }

    }


}
