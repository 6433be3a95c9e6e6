/*
 * Shows one card per job code, each with tables of travel, food, stay and other expenses for that
 * job plus claimed and approved totals. Each bind clears what a recycled card held, then scans all
 * four lists for entries whose jobCode matches the card's job id, adds one three-column row
 * (label, claimed, approved) per match and sums the amounts as it goes. Position indexes both sets
 * through elementAt, so card n pairs the nth job id with the nth expense id in each set's
 * iteration order. Tapping travel_info hands the stored user id and that card's expense id to the
 * JobCommunicator.
 */
package com.talsaria.support.view.view.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talsaria.support.R
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.JobCommunicator
import com.talsaria.support.view.data.response.ExpenseDataDetailsResponse

/**
 * The four lists hold entries for every job, not one, and each card picks its own by job code.
 * mExpenseIdList needs at least as many elements as mJobIdList, since it is read at every position
 * the job set allows.
 */
class ExpenseDataCardAdapter(private val mTravelList: List<ExpenseDataDetailsResponse.ResultClass>,
                             private val mFoodList: List<ExpenseDataDetailsResponse.ResultClass>,
                             private val mStayList: List<ExpenseDataDetailsResponse.ResultClass>,
                             private val mOtherList: List<ExpenseDataDetailsResponse.ResultClass>,
                             private val mJobIdList: Set<String>,
                             private val mExpenseIdList: Set<Long>,
                             val context: Context,
                             private val jobCommunicator: JobCommunicator
) : RecyclerView.Adapter<ExpenseDataCardAdapter.ViewHolder>() {

    /**
     * The findViewById lookups run once per inflated card. The bind code below reuses them for
     * every job the card later shows.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val tvJobId: TextView = itemView.findViewById(R.id.tvJobId)
        val travel_info: TextView = itemView.findViewById(R.id.travel_info)
        val traveltableLayout: TableLayout = itemView.findViewById(R.id.traveltableLayout)
        val foodTableLayout: TableLayout = itemView.findViewById(R.id.foodTableLayout)
        val stayTableLayout: TableLayout = itemView.findViewById(R.id.stayTableLayout)
        val otherTableLayout: TableLayout = itemView.findViewById(R.id.OtherTableLayout)
        val ll_travel: LinearLayout = itemView.findViewById(R.id.ll_travel)
        val ll_food: LinearLayout = itemView.findViewById(R.id.ll_food)
        val ll_stay: LinearLayout = itemView.findViewById(R.id.ll_stay)
        val ll_other: LinearLayout = itemView.findViewById(R.id.ll_other)
        val ll_stay_partition_line: LinearLayout = itemView.findViewById(R.id.ll_stay_partition_line)
        val ll_food_partition_line: LinearLayout = itemView.findViewById(R.id.ll_food_partition_line)
        val ll_other_partition_line: LinearLayout = itemView.findViewById(R.id.ll_other_partition_line)
        val tvClaimedTotal: TextView = itemView.findViewById(R.id.tvClaimedTotal)
        val tvApprovedTotal: TextView = itemView.findViewById(R.id.tvApprovedTotal)
        /**
         * Starts at 0 until the first bind and is overwritten on every bind, so the click listener
         * sends the id of the job the card shows now.
         */
        var expenseId: Long? = 0L

        override fun onClick(v: View) = Unit
    }

    /**
     * Passes attachToRoot as false because RecyclerView adds the card to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.expense_details_single_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * One card per job id. Being a Set, a job code that repeats in the source data still yields
     * only one card.
     */
    override fun getItemCount(): Int {
        return mJobIdList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Set.elementAt walks the set's iteration order from the start, so its cost grows with
        // position.
        holder.expenseId = mExpenseIdList.elementAt(position)
        holder.tvJobId.text = mJobIdList.elementAt(position)
        // A recycled holder still has the rows and the hidden sections of the card it showed last.
        for (table in listOf(holder.traveltableLayout, holder.foodTableLayout, holder.stayTableLayout, holder.otherTableLayout))
            table.removeAllViews()
        for (section in listOf(holder.ll_travel, holder.ll_food, holder.ll_stay, holder.ll_other,
                holder.ll_food_partition_line, holder.ll_stay_partition_line, holder.ll_other_partition_line))
            section.visibility = View.VISIBLE

        // Both totals add up every matched entry across all four categories as whole integers,
        // using toInt on the amount text.
        var moneyTotal = 0
        var moneyApproveTotal = 0

        // Only an empty list lands in the else branch. A list that has entries, but none for this
        // job, is handled after the loop.
        if (!mTravelList.isNullOrEmpty()) {
            var hasTravelRow = false
            for (i in mTravelList.indices) {
                // The String?.equals extension with ignoreCase false is a case-sensitive match. A
                // null jobCode never matches a non-null job id.
                if (mTravelList.get(i).jobCode.equals(mJobIdList.elementAt(position), false)) {
                    val row = TableRow(context)
                    // A weight sum of 3, with each of the three columns at width 0 and weight 1,
                    // splits the row into equal thirds.
                    row.setWeightSum(3f)
                    row.layoutParams = TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.MATCH_PARENT, 3f
                    )

                    val textView = TextView(context)
                    textView.layoutParams = TableRow.LayoutParams(
                        0, TableRow.LayoutParams.MATCH_PARENT, 1.0f
                    )
                    textView.textSize = 15f
                    textView.text = mTravelList.get(i).expenseTypeName.toString()


                    val textView1 = TextView(context)
                    textView1.layoutParams = TableRow.LayoutParams(
                        0, TableRow.LayoutParams.MATCH_PARENT, 1.0f
                    )
                    textView1.textSize = 15f
                    textView1.gravity = Gravity.END
                    textView1.setPadding(0, 0, 30, 0)
                    // The claimed amount is shown as it comes and also parsed for the total.
                    // Claims of "150" and "250" show as ₹150 and ₹250 and add 400.
                    textView1.text = "₹" + mTravelList.get(i).claimedAmount
                    moneyTotal = moneyTotal + mTravelList.get(i).claimedAmount!!.toInt()

                    val textView2 = TextView(context)
                    textView2.layoutParams = TableRow.LayoutParams(
                        0, TableRow.LayoutParams.MATCH_PARENT, 1.0f
                    )
                    textView2.textSize = 15f
                    textView2.gravity = Gravity.END
                    textView2.setPadding(0, 0, 30, 0)
                    // A null or blank approved amount shows "--" and adds nothing to the approved
                    // total. For example, claimed 200 with approval blank adds 200 claimed and 0
                    // approved.
                    if (mTravelList.get(i).approvedAmount.isNullOrBlank()){
                        textView2.text = "--"
                    }else{
                        textView2.text = "₹" + mTravelList.get(i).approvedAmount
                        moneyApproveTotal = moneyApproveTotal + mTravelList.get(i).approvedAmount!!.toInt()
                    }


                    val editText = EditText(context)
                    row.addView(textView)
                    row.addView(textView1)
                    row.addView(textView2)
                    holder.traveltableLayout.addView(row)
                    hasTravelRow = true
                }
            }
            // The travel list had entries but none for this job, so the travel section and the
            // line after it, the food partition, are hidden.
            if (!hasTravelRow) {
                holder.ll_travel.visibility = View.GONE
                holder.ll_food_partition_line.visibility = View.GONE
            }

        } else {
            // With an empty travel list only the travel section is hidden. The food partition line
            // keeps whatever the food and travel checks leave.
            holder.ll_travel.visibility = View.GONE
        }

        // The cells in food, stay and other rows get no explicit LayoutParams, so TableRow
        // supplies its defaults instead of the equal weighted thirds used for travel.
        if (!mFoodList.isNullOrEmpty()) {
            for (i in mFoodList.indices) {
                if (mFoodList.get(i).jobCode.equals(mJobIdList.elementAt(position), false)) {
                    val row = TableRow(context)
                    row.layoutParams = TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.MATCH_PARENT, 3f
                    )

                    val textView = TextView(context)
                    textView.textSize = 15f
                    textView.text = mFoodList.get(i).expenseTypeName.toString()


                    val textView1 = TextView(context)
                    textView1.textSize = 15f
                    textView1.gravity = Gravity.END
                    textView1.setPadding(0, 0, 30, 0)
                    textView1.text = "₹" + mFoodList.get(i).claimedAmount
                    moneyTotal = moneyTotal + mFoodList.get(i).claimedAmount!!.toInt()

                    val textView2 = TextView(context)
                    textView2.textSize = 15f
                    textView2.gravity = Gravity.END
                    textView2.setPadding(0, 0, 30, 0)
                    if (mFoodList.get(i).approvedAmount.isNullOrBlank()){
                        textView2.text = "--"
                    }else{
                        textView2.text = "₹" + mFoodList.get(i).approvedAmount
                        moneyApproveTotal = moneyApproveTotal + mFoodList.get(i).approvedAmount!!.toInt()
                    }

                    row.addView(textView)
                    row.addView(textView1)
                    row.addView(textView2)
                    holder.foodTableLayout.addView(row)
                }
            }
        } else {
            // Only an empty food list hides this section and its line. A list with no entries for
            // this job leaves the section showing with an empty table.
            holder.ll_food.visibility = View.GONE
            holder.ll_food_partition_line.visibility = View.GONE
        }

        if (!mStayList.isNullOrEmpty()) {
            for (i in mStayList.indices) {
                if (mStayList.get(i).jobCode.equals(mJobIdList.elementAt(position), false)) {
                    val row = TableRow(context)
                    row.layoutParams = TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.MATCH_PARENT, 3f
                    )

                    val textView = TextView(context)
                    textView.textSize = 15f
                    // Stay rows are labelled by hotel name, not by expense type like the other
                    // three categories.
                    textView.text = mStayList.get(i).hotelName.toString()


                    val textView1 = TextView(context)
                    textView1.textSize = 15f
                    textView1.gravity = Gravity.END
                    textView1.setPadding(0, 0, 30, 0)
                    textView1.text = "₹" + mStayList.get(i).claimedAmount
                    moneyTotal = moneyTotal + mStayList.get(i).claimedAmount!!.toInt()

                    val textView2 = TextView(context)
                    textView2.textSize = 15f
                    textView2.gravity = Gravity.END
                    textView2.setPadding(0, 0, 30, 0)
                    if (mStayList.get(i).approvedAmount.isNullOrBlank()){
                        textView2.text = "--"
                    }else{
                        textView2.text = "₹" + mStayList.get(i).approvedAmount
                        moneyApproveTotal = moneyApproveTotal + mStayList.get(i).approvedAmount!!.toInt()
                    }

                    row.addView(textView)
                    row.addView(textView1)
                    row.addView(textView2)
                    holder.stayTableLayout.addView(row)
                }
            }
        } else {
            // An empty stay list hides the stay section together with its partition line.
            holder.ll_stay.visibility = View.GONE
            holder.ll_stay_partition_line.visibility = View.GONE
        }

        if (!mOtherList.isNullOrEmpty()) {
            for (i in mOtherList.indices) {
                if (mOtherList.get(i).jobCode.equals(mJobIdList.elementAt(position), false)) {
                    val row = TableRow(context)
                    row.layoutParams = TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.MATCH_PARENT, 3f
                    )

                    val textView = TextView(context)
                    textView.textSize = 15f
                    textView.text = mOtherList.get(i).expenseTypeName.toString()


                    val textView1 = TextView(context)
                    textView1.textSize = 15f
                    textView1.gravity = Gravity.END
                    textView1.setPadding(0, 0, 30, 0)
                    textView1.text = "₹" + mOtherList.get(i).claimedAmount
                    moneyTotal = moneyTotal + mOtherList.get(i).claimedAmount!!.toInt()

                    val textView2 = TextView(context)
                    textView2.textSize = 15f
                    textView2.gravity = Gravity.END
                    textView2.setPadding(0, 0, 30, 0)
                    if (mOtherList.get(i).approvedAmount.isNullOrBlank()){
                        textView2.text = "--"
                    }else{
                        textView2.text = "₹" + mOtherList.get(i).approvedAmount
                        moneyApproveTotal = moneyApproveTotal + mOtherList.get(i).approvedAmount!!.toInt()
                    }

                    row.addView(textView)
                    row.addView(textView1)
                    row.addView(textView2)
                    holder.otherTableLayout.addView(row)
                }
            }
        } else {
            // An empty other list hides the other section together with its partition line.
            holder.ll_other.visibility = View.GONE
            holder.ll_other_partition_line.visibility = View.GONE
        }
        // The totals span all four categories. For example, travel 300 plus food 120 shows ₹420.
        holder.tvClaimedTotal.text = "₹" + moneyTotal.toString()
        holder.tvApprovedTotal.text = "₹" + moneyApproveTotal.toString()
        // The listener is replaced on each bind and reads holder.expenseId only at tap time. It
        // builds a SharedPreference on each tap to fetch the user id.
        holder.travel_info.setOnClickListener {
            jobCommunicator.passData(SharedPreference(context).userId, holder.expenseId)
        }
    }

}
