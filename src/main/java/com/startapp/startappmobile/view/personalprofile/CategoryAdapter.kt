/*
 * Turns a list of TopicsCategoryResponse items into spinner-style views through ArrayAdapter. The
 * closed view is inflated from the resource layout passed in. Drop-down rows use one fixed layout
 * with black text. Both paths look up the TextView tvlisitem and show the item's name, so both
 * layouts must contain that id.
 */
package com.startapp.startappmobile.view.personalprofile

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse

class CategoryAdapter(context: Context, var resource : Int, var list : List<TopicsCategoryResponse>) :
    ArrayAdapter<TopicsCategoryResponse>(context, resource, list) {

    /**
     * The inflater is fetched once at construction and is used only by getCustomView.
     */
    var vi: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        return getCustomView(position, convertView, parent)
    }

    /**
     * A convertView is reused when one is passed in, so a layout is inflated only for new rows.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var row = convertView
        if (row == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            row = inflater.inflate(R.layout.simple_custem_list_iten_1, parent, false)
        }

        // Reads the constructor's list directly instead of calling getItem, so position indexes
        // that list.
        val item = list[position]

        // A null name clears the text, so a recycled row does not keep the text it showed before.
        item.name.let {
            val m : TextView? = row?.findViewById(R.id.tvlisitem) as TextView?

            m?.apply {
                setTextColor(Color.BLACK)
            }

            m?.text = it
        }
        return row
    }

    /**
     * Ignores convertView and inflates a new row on every call, so closed views are never
     * recycled.
     */
    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val row = vi.inflate(resource, parent, false)
        var label = row.findViewById(R.id.tvlisitem) as TextView
        label.text = list[position].name
        return row
    }

}
