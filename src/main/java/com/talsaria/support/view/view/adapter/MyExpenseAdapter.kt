/*
 * Shows one card per expense record in a RecyclerView, with the transaction day and the claimed
 * and approved amounts in rupees. Tapping a card sends the record's date, reordered into
 * year-month-day form, to the shared ExpenseViewModel and then navigates to the expense view
 * screen.
 */
package com.talsaria.support.view.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.talsaria.support.R
import com.talsaria.support.view.data.response.ExpenseDetailsResponse
import com.talsaria.support.view.viewmodel.expense.ExpenseViewModel

class MyExpenseAdapter(private val mList: List<ExpenseDetailsResponse.ResultClass>, private val viewModel: ExpenseViewModel)
    : RecyclerView.Adapter<MyExpenseAdapter.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.my_expense_single_card_layout,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rc = mList[position]
        // Throws if the record has no transaction date. The split expects month, day and year
        // separated by slashes, and a value with fewer than three parts throws on indexing.
        val date = rc.transactionDate!!
        val list = date.split("/")
        val transactionMonth = list[0]
        val transactionDay = list[1]
        val transactionYear = list[2]
        // Only the day part appears on the card.
        holder.tv_my_expense_date.text = transactionDay
        holder.tv_my_expense_requested.text = "₹"+ rc.claimedAmount
        holder.tv_my_expense_approved.text = "₹"+ rc.approvedAmount
        holder.rl_my_expense.setOnClickListener {
            // Rebuilds the date in year-month-day order, so a date with parts a/b/c is sent as
            // c-a-b. It is sent before navigation starts.
            viewModel.sendExpenseDate(transactionYear+"-"+transactionMonth+"-"+transactionDay)
            it.findNavController().navigate(R.id.action_myExpenseFragment_to_viewExpenseFragment)

        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(ItemView : View):RecyclerView.ViewHolder(ItemView){
        val tv_my_expense_date: TextView = itemView.findViewById(R.id.tv_my_expense_date)
        val tv_my_expense_requested: TextView = itemView.findViewById(R.id.tv_my_expense_requested)
        val tv_my_expense_approved: TextView = itemView.findViewById(R.id.tv_my_expense_approved)
        val rl_my_expense: RelativeLayout = itemView.findViewById(R.id.rlMyExpense)
    }
}
