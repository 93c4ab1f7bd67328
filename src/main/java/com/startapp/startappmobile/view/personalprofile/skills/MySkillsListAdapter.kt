/*
 * Binds a list of Skill objects to RecyclerView rows that show each skill's name, and forwards row
 * taps to the registered MySkilssClickListener. The list is held as a nullable reference. setItems
 * and clearItems swap it and report the change through range notifications, while getItemCount
 * counts null as empty.
 */
package com.startapp.startappmobile.view.personalprofile.skills

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.Skill

import java.text.NumberFormat
import java.text.SimpleDateFormat

class MySkillsListAdapter: RecyclerView.Adapter<MySkillsListAdapter.SkillViewHolder>(){
  private var items:List<Skill>?=null
  var clickListener : MySkilssClickListener?=null
        private set
  var longClickListener : MySkilssClickListener?=null
        private set

  fun setClicklistener(clickListener: MySkilssClickListener){
        this.clickListener = clickListener
  }

  fun setLongClicklistener(longClickListener: MySkilssClickListener){
        this.longClickListener = longClickListener
  }

  fun setItems(items: List<Skill>?){
        this.items = items
        // items must be non-null here. All of them are reported as new rows from position 0, so
        // clearItems should run first if rows are already shown.
        this.notifyItemRangeInserted(0, items!!.size)
  }

  fun getItems():List<Skill>?{
        return this.items
  }

  fun getItemByPosition(position: Int):Skill{
        return items!![position]
  }

  fun clearItems(){
        // The count is read before nulling, because afterwards getItemCount returns 0 and the
        // removal range would be empty.
        val size = itemCount
        items = null
        notifyItemRangeRemoved(0, size)
  }

  override fun getItemCount(): Int {
        return items?.size?:0
  }

  override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        holder.bindView(items!![position])
        // The tap looks up the skill by the position captured at bind time.
        holder.itemView.setOnClickListener{
          if(clickListener != null){
            clickListener?.onItemClickListener(items!![position])
          }
        }
  }

  override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): MySkillsListAdapter.SkillViewHolder {
        val v = LayoutInflater.from(parent!!.context).inflate(R.layout.activity_interests_list_item, parent, false)
          return SkillViewHolder(v)
  }

  class SkillViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        private var skillItem: Skill? = null

    // Turns a "yyyy-MM-ddTHH:mm:ss+zone" timestamp into dd/MM/yyyy; on failure the input is returned as is.
    fun formatDate(date: String?):String{
      var result = date?: ""
      try {
        var datez: String? = null
        if (date != null) {
          datez = date.replace("T", " ")
          datez = datez.replace("Z", "")
          // For example, "2019-03-05T10:20:30+07:00" has its '+' at index 19, so the cut leaves
          // "2019-03-05 10:20:30", which formats as "05/03/2019". Without a '+', the index is -1
          // and substring throws, so the input is returned as is.
          val index = date.indexOf("+")
          datez = datez.substring(0, index)
        }
        val fromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val myFormat = SimpleDateFormat("dd/MM/yyyy")
        val reformattedStr: String = myFormat.format(fromPeople.parse(datez))
        result = reformattedStr
      }catch (e: java.lang.Exception){
        e.printStackTrace()
      }
      return result
    }

    /**
     * Digits are grouped with the default locale's separators, so in an English locale 1500000
     * gives "Rp. 1,500,000".
     */
    fun numberFormatter(number: Int):String{
      var result = "Rp. 0"
      try {
        val format = NumberFormat.getInstance()
        result = "Rp. ${format.format(number)}"
      }catch (e: Exception){

      }

      return result
    }


    fun bindView(skillItem: Skill?) {
          this.skillItem = skillItem
          var name = skillItem?.skill
          itemView.findViewById<TextView>(R.id.txtNameinterest).setText(name)
    }
  }
}
