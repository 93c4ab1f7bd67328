/*
 * Binds join-request records to list rows that show the requester's name, interests and photo,
 * with accept and decline buttons. The activity hands over a list by calling clearItems and then
 * setItems. It registers one listener, whose item, accept and decline callbacks are wired to each
 * row in onBindViewHolder. A separate long-click listener can be stored and read back. The item
 * count is zero while no list is set.
 */
package com.startapp.startappmobile.view.membership

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.bumptech.glide.Glide
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.ReqJoinCommunity

import de.hdodenhof.circleimageview.CircleImageView

import java.text.NumberFormat
import java.text.SimpleDateFormat

class MembershipAdapter: RecyclerView.Adapter<MembershipAdapter.ViewHolder>()
{
    private var clickListener: Clicklistener? = null
    private var accClickListener:Clicklistener?=null
    private var declineClickListener: Clicklistener? = null
    private var longClickListener: Clicklistener? = null
    private var items: List<ReqJoinCommunity>?=null
    /**
     * Holds one row view; bindView fills its text and image from a record and keeps that record in
     * communityItem.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        private var communityItem: ReqJoinCommunity?=null
        // Turns "yyyy-MM-ddTHH:mm:ss+..." into "dd/MM/yyyy"; on failure the input is returned ("" for null)
        fun formatDate(date: String?):String{
            var tempDate = date
            try{
                // The cut index is taken from the original string. With no '+', indexOf returns
                // -1, substring throws, and the catch leaves the input unchanged.
                val datez = date?.replace("T", " ")?.replace("Z","")?.substring(0,date.indexOf("+"))
                val fromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val myFormat = SimpleDateFormat("dd/MM/yyyy")
                tempDate = myFormat.format(fromPeople.parse(datez))

            }catch (e:Exception){
                e.printStackTrace()
            }
            return tempDate ?: ""
        }

        /**
         * Prefixes 'Rp. ' to the number grouped by the default locale. For example, 1500000 gives
         * 'Rp. 1,500,000' where commas group digits. The starting 'Rp. 0' is kept if formatting
         * throws.
         */
        fun numberFormatter(number:Int):String{
            var formmater = "Rp. 0"
            try{
                formmater="Rp. ${NumberFormat.getInstance().format(number)}"}
            catch (e:Exception){

            }
            return formmater
        }
        fun bindView(communityItem: ReqJoinCommunity?){
            this.communityItem=communityItem
            val fullname="${communityItem?.first_name} ${communityItem?.last_name}"
            var skill=""
            // Each interest is appended with ', ' after it, so the joined text ends with a
            // trailing separator.
            if(communityItem?.interests!=null){
                communityItem.interests?.forEach {
                    skill+="${it.interest}, "
                }
                // Text longer than 40 characters is cut to its first 39 and given '....'; a
                // 52-character list, for example, shows 39 characters plus four dots.
                if (skill.length>40)
                    itemView.findViewById<TextView>(R.id.tvmemberskillverreq).text="${skill.substring(0,39)}...."
                else
                    itemView.findViewById<TextView>(R.id.tvmemberskillverreq).text=skill
            }
            else{
                itemView.findViewById<TextView>(R.id.tvmemberskillverreq).text="No Interest!"
            }
            itemView.findViewById<TextView>(R.id.tvmembernameverreq).text=fullname
            // Glide loads the photo into the circular image unless the photo field is the empty
            // string; then a reused row drops its earlier load and shows the placeholder again.
            if(communityItem?.photo!="")
                Glide.with(itemView.context).load(communityItem?.photo).into(itemView.findViewById<CircleImageView>(R.id.ivphotomemberverreq))
            else {
                Glide.with(itemView.context).clear(itemView.findViewById<CircleImageView>(R.id.ivphotomemberverreq))
                itemView.findViewById<CircleImageView>(R.id.ivphotomemberverreq).setImageResource(R.drawable.placeholder_image)
            }

        }
    }
    /**
     * One listener receives item, accept and decline taps, while long presses use
     * setLongClicklistener instead.
     */
    fun setClicklistener(clickListener : Clicklistener){
        this.clickListener = clickListener
        this.accClickListener=clickListener
        this.declineClickListener=clickListener
    }
    fun getClickListener(): Clicklistener?{
        return clickListener
    }
    fun getaccClickListener(): Clicklistener?{
        return accClickListener
    }
    fun getdeclineClickListener(): Clicklistener?{
        return declineClickListener
    }
    fun setLongClicklistener(longClickListener : Clicklistener){
        this.longClickListener = longClickListener
    }
    fun getLongClickListener():Clicklistener?{
        return longClickListener
    }
    fun setItems(items: List<ReqJoinCommunity>?){
        this.items = items
        // Announces rows 0 to size-1 as inserted; a null list counts as empty.
        notifyItemRangeInserted(0,items?.size ?: 0)
    }
    fun getItems(): List<ReqJoinCommunity>?{
        return items
    }
    fun getItemByPosition(position: Int): ReqJoinCommunity{
        return items!![position]
    }
    fun clearItems(){
        // The count is read before items is nulled, because getItemCount returns 0 afterwards and
        // the removal would then cover no rows.
        val size = itemCount
        items = null
        notifyItemRangeRemoved(0, size)
    }
    interface Clicklistener{
        fun onItemClickListener(item: ReqJoinCommunity)
        fun onItemLongClickListener(item: ReqJoinCommunity)
        fun onAccClickListener(item: ReqJoinCommunity)
        fun onDeclineClickListener(item: ReqJoinCommunity)
    }
    override fun getItemCount(): Int {
        return if(items!=null) items!!.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(items!![position])
        // Each lambda looks up items by the position given at bind time, so the listener gets the
        // record this row showed when it was last bound.
        holder.itemView.setOnClickListener {
            if(getClickListener()!=null){
                getClickListener()?.onItemClickListener(items!![position])
            }
        }
        holder.itemView.findViewById<Button>(R.id.btnaccreqjoin).setOnClickListener {
            if(getaccClickListener()!=null){
                getaccClickListener()?.onAccClickListener(items!![position])
            }
        }
        holder.itemView.findViewById<Button>(R.id.btnrejectreqjoin).setOnClickListener {
            if(getdeclineClickListener()!=null){
                getdeclineClickListener()?.onDeclineClickListener(items!![position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // Rows are inflated from activity_request_join_list_item without being attached to the
        // parent, since RecyclerView attaches them itself.
        return ViewHolder(LayoutInflater.from(parent!!.context).inflate(R.layout.activity_request_join_list_item,parent,false))
    }
}
