/*
 * Files and views technician expenses through MainActivity under Robolectric, with
 * PhoneWithBackend answering the app's requests. openMyExpenses logs in, follows to MainActivity
 * and opens My Expenses from the drawer. openAddExpense, pick and file then fill the add form and
 * answer its success and add-more dialogs to get back to the month list, where day cards are found
 * by their day text. The helpers read the current screen from the navigation host on each call, so
 * they follow navigation rather than holding one fragment. Expectations depend on today's date,
 * because My Expenses opens on the current month and new expenses land on today's card.
 */
package com.talsaria.support.view.view.fragment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.talsaria.support.AppTestSupport.follow
import com.talsaria.support.AppTestSupport.idleUntil
import com.talsaria.support.AppTestSupport.latestDialogText
import com.talsaria.support.AppTestSupport.logIn
import com.talsaria.support.AppTestSupport.PhoneWithBackend
import com.talsaria.support.R
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.view.activity.MainActivity
import com.talsaria.support.view.view.adapter.ExpenseDataCardAdapter
import com.talsaria.support.view.viewmodel.expense.ExpenseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class ExpensesTest {
    /**
     * Set by openMyExpenses; every helper that reads the screen needs it.
     */
    private lateinit var main: MainActivity
    /**
     * Fixed once per test instance; expected date texts and the card for new expenses are built
     * from it.
     */
    private val today = LocalDate.now()

    @get:Rule
    val phone = PhoneWithBackend()

    /**
     * Looked up again on each call, because navigation replaces the primary fragment.
     */
    private fun current(): Fragment? =
        (main.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Searches only the current screen's views, and the !! throws a NullPointerException when no
     * screen is shown.
     */
    private fun <T : View> view(id: Int): T = current()!!.requireView().findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun visible(id: Int) = view<View>(id).visibility == View.VISIBLE

    /**
     * Used after each action that may show AppUtil's alert dialog, and waits until that dialog is
     * absent or hidden.
     */
    private fun settled() = idleUntil { AppUtil.alertDialog?.isShowing != true }

    /** Logs tech1 in and opens My Expenses from the drawer, with its month loaded. */
    private fun openMyExpenses() {
        main = follow(logIn("tech1", "tech1@123"), MainActivity::class.java)
        settled()
        main.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.MyExpensesFragment, 0)
        // Returns only once the month list holds at least one card.
        assertTrue(idleUntil { current() is MyExpensesFragment && (view<RecyclerView>(R.id.rv_my_expense).adapter?.itemCount ?: 0) > 0 })
    }

    /** The shown cards of a list, laid out. */
    private fun cards(list: Int): List<View> {
        val rv = view<RecyclerView>(list)
        // Measuring and laying out at 1080 by 4000 pixels makes the RecyclerView create its child
        // views; only the cards that fit that height are returned.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The card of My Expenses for a day of the month ("05"), if any. */
    private fun dayCard(day: String) =
        cards(R.id.rv_my_expense).firstOrNull { it.findViewById<TextView>(R.id.tv_my_expense_date).text == day }

    /**
     * The "dd" pattern pads the day to two digits, matching card texts such as "01".
     */
    private fun todayCard() = dayCard(today.format(DateTimeFormatter.ofPattern("dd")))

    /**
     * Picks [entry] of a spinner once the server's list has filled it. The two-argument
     * setSelection leaves the listener to the next layout, as a tap does (Robolectric's one-argument
     * form calls it at once, and the layout then calls it again).
     */
    private fun pick(id: Int, entry: String) {
        val spinner = view<Spinner>(id)
        // The wait fails unless entry equals one of the adapter's items, compared with ==.
        assertTrue(idleUntil { spinner.adapter != null && (0 until spinner.adapter.count).any { spinner.adapter.getItem(it) == entry } })
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == entry }, false)
        settled()
    }

    /** Pulls a pull-to-refresh list down, so that it reloads. */
    private fun pull(id: Int) {
        // Calls onRefresh on the listener held in SwipeRefreshLayout's private mListener field,
        // read by reflection, instead of simulating the gesture; this depends on that field's
        // name.
        val refresh = view<SwipeRefreshLayout>(id)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun openAddExpense() {
        view<View>(R.id.fab).performClick()
        // The form counts as ready once the category adapter holds more than one entry.
        assertTrue(idleUntil { current() is AddExpenseFragment && (view<Spinner>(R.id.spinnerExpenseCategory).adapter?.count ?: 0) > 1 })
    }

    /**
     * Opens a second form, after the first has gone, as a regular expense. Its category lists are
     * the one kept from the first form (at once), the new form's own (after its job ids) and
     * Regular's: a pick made before the last of them comes would be undone by it.
     */
    private fun openRegularExpenseAfterAnother() {
        var categoryLists = 0
        ViewModelProvider(main)[ExpenseViewModel::class.java].expenseCategorysResponse.observeForever { categoryLists++ }
        openAddExpense()
        view<View>(R.id.radioRegularExpense).performClick()
        assertTrue(idleUntil { categoryLists >= 3 })
    }

    private fun submit() {
        view<View>(R.id.btn_submit_add_expense).performClick()
        settled()
    }

    /** Fills amount and description, submits, waits for the success message, then answers No. */
    private fun file(amount: Long, description: String) {
        // The amount is written as a plain number such as 250, and the success text must repeat
        // it: "Expense of 250 added successfully."
        view<TextView>(R.id.et_amount).text = "$amount"
        view<TextView>(R.id.et_expense_description).text = description
        submit()
        assertTrue(idleUntil { latestDialogText() == "Expense of $amount added successfully." })
        noMoreExpenses()
    }

    /** Answers the success dialog, then "add more?" with No, and waits for My Expenses to load. */
    private fun noMoreExpenses() {
        // The success dialog is answered through btn_add_expense_yes, and the add-more question
        // that follows is answered No through btn_add_expense_cancle.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_add_expense_yes).performClick()
        assertEquals("Do you want to add more expense?", latestDialogText())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_add_expense_cancle).performClick()
        // Waits for My Expenses to show today's card, which exists once an expense has been filed.
        assertTrue(idleUntil { current() is MyExpensesFragment && todayCard() != null })
    }

    /** The rows (cells' texts) of one table of a day's card. */
    private fun rows(card: View, table: Int): List<List<String>> {
        val t = card.findViewById<TableLayout>(table)
        // Each child of the table must be a TableRow whose children are all TextViews, or the
        // casts fail.
        return (0 until t.childCount).map { r ->
            val row = t.getChildAt(r) as TableRow
            (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() }
        }
    }

    private fun openDay(card: View) {
        card.findViewById<View>(R.id.rlMyExpense).performClick()
        // Opens the day's screen and waits until its card list has items.
        assertTrue(idleUntil { current() is ViewExpenseFragment && (view<RecyclerView>(R.id.expense_data_recyclerview).adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun twoExpensesFiledOneAfterTheOtherShowOnTodaysCard() {
        openMyExpenses()
        // Reads today's claimed total before filing, with the rupee sign stripped: "₹300" gives
        // 300, and a missing card gives 0.
        val claimedBefore = todayCard()?.findViewById<TextView>(R.id.tv_my_expense_requested)?.text?.removePrefix("₹")?.toString()?.toLong() ?: 0
        openAddExpense()
        // Both dates read as the day, the month name from months_string and the year; monthValue
        // is 1-based, so it is lowered by one to index the array.
        val shown = today.format(DateTimeFormatter.ofPattern("dd")) + ", " +
            main.resources.getStringArray(R.array.months_string)[today.monthValue - 1] + ", " + today.year
        assertEquals(shown, text(R.id.tvTransactionDate))
        assertEquals(shown, text(R.id.tvJobDate))
        pick(R.id.spinnerJobId, "51001")
        pick(R.id.spinnerExpenseCategory, "Food")
        pick(R.id.spinnerExpenseTypeFood, "Lunch")
        file(250, "Lunch with the yard crew")
        // After the first filing, today's card has grown by exactly 250.
        assertEquals("₹${claimedBefore + 250}", todayCard()!!.findViewById<TextView>(R.id.tv_my_expense_requested).text)

        openRegularExpenseAfterAnother()
        pick(R.id.spinnerExpenseCategory, "Other")
        pick(R.id.spinnerExpenseTypeOther, "Courier")
        file(75, "Parts sent to the yard")
        // The second filing is awaited: the card must show the starting total plus 250 and 75,
        // that is 325 more.
        assertTrue(idleUntil { todayCard()!!.findViewById<TextView>(R.id.tv_my_expense_requested).text == "₹${claimedBefore + 325}" })
        openDay(todayCard()!!)
        // Cards are grouped by job; the 51001 card's food table holds one row of type, claimed
        // amount and a third cell of "--".
        val card = cards(R.id.expense_data_recyclerview).first { it.findViewById<TextView>(R.id.tvJobId).text == "51001" }
        assertEquals(listOf(listOf("Lunch", "₹250", "--")), rows(card, R.id.foodTableLayout))
    }

    @Test
    fun myExpensesListsThisMonthsDaysWithTotals() {
        openMyExpenses()
        val months = view<Spinner>(R.id.spinnerSelectMonth)
        // The month spinner offers 12 entries and opens on the current month, shown as "month
        // name, year".
        assertEquals(12, months.adapter.count)
        assertEquals("${main.resources.getStringArray(R.array.months_string)[today.monthValue - 1]}, ${today.year}", months.selectedItem)
        // The seed's three approved expenses of this month: 120 + 180 + 900 claimed, 120 + 150 + 900 approved.
        assertEquals("₹1200", text(R.id.tvTotalClaimed))
        assertEquals("₹1170", text(R.id.tvTotalApproved))
        val first = dayCard("01")!!
        // Bus 120 and Lunch 180 make 300 on day 01; when today is the first, the third expense of
        // 900 falls on the same card, giving 1200.
        assertEquals(if (today.dayOfMonth == 1) "₹1200" else "₹300", first.findViewById<TextView>(R.id.tv_my_expense_requested).text)
        // Pulling to refresh loads the month again.
        val list = view<RecyclerView>(R.id.rv_my_expense)
        // Clearing the adapter first proves the refresh sets a new one, since the old adapter
        // would already pass the wait.
        list.adapter = null
        pull(R.id.refreshExpenseList)
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun daysExpensesShowByGroupWithTheirDescription() {
        openMyExpenses()
        openDay(dayCard("01")!!)
        // The day screen shows the day's date as dd-MM-yyyy.
        assertEquals(today.withDayOfMonth(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(R.id.date_tv))
        // Only the Regular group has expenses on day 01, so single requires exactly one card.
        val card = cards(R.id.expense_data_recyclerview).single()
        assertEquals("Regular", card.findViewById<TextView>(R.id.tvJobId).text)
        assertEquals(listOf(listOf("Bus", "₹120", "₹120")), rows(card, R.id.traveltableLayout))
        // Rows are type, claimed and approved amount: Lunch claimed at 180 and approved at 150
        // accounts for the 30 between the month totals of 1200 and 1170.
        assertEquals(listOf(listOf("Lunch", "₹180", "₹150")), rows(card, R.id.foodTableLayout))
        assertEquals(if (today.dayOfMonth == 1) "₹1200" else "₹300", card.findViewById<TextView>(R.id.tvClaimedTotal).text)
        // The travel info icon opens a dialog with the expense's description.
        card.findViewById<View>(R.id.travel_info).performClick()
        assertTrue(idleUntil { latestDialogText() == "Bus to Bhosari and back" })
    }

    /** The description dialogs on screen. */
    private fun descriptions() = ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<TextView>(R.id.tv_title)?.text == "Description" }

    @Test
    fun aDayShowsItsDescriptionOnlyWhenAskedAndItsListAfterAPause() {
        openMyExpenses()
        val vm = ViewModelProvider(main)[ExpenseViewModel::class.java]
        openDay(dayCard("01")!!)
        val list = view<RecyclerView>(R.id.expense_data_recyclerview)
        pull(R.id.refreshViewExpenseList)
        // Waits for the refresh to end and the list to be filled again.
        assertTrue(idleUntil { !view<SwipeRefreshLayout>(R.id.refreshViewExpenseList).isRefreshing && (list.adapter?.itemCount ?: 0) > 0 })
        cards(R.id.expense_data_recyclerview).single().findViewById<View>(R.id.travel_info).performClick()
        assertTrue(idleUntil { descriptions() > 0 })
        // One tap must show exactly one description dialog, even after the refresh has reloaded
        // the list.
        assertEquals(1, descriptions())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_add_expense_yes).performClick()
        // Paused and resumed (another window on top), the day's list shows again.
        val day = current()!!
        // setMaxLifecycle with commitNow pauses and then resumes only this fragment and keeps its
        // view, so its list must survive onPause and onResume.
        day.parentFragmentManager.beginTransaction().setMaxLifecycle(day, Lifecycle.State.STARTED).commitNow()
        day.parentFragmentManager.beginTransaction().setMaxLifecycle(day, Lifecycle.State.RESUMED).commitNow()
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        // Back returns to My Expenses; reopening the same day must not show the earlier
        // description dialog again.
        main.onBackPressed()
        assertTrue(idleUntil { current() is MyExpensesFragment && dayCard("01") != null })
        openDay(dayCard("01")!!)
        assertEquals(0, descriptions())
        // Left for the job list, the expense screens leave nothing observing.
        main.onBackPressed()
        // The first press leaves the day for My Expenses, and this one leaves My Expenses for the
        // job list.
        main.onBackPressed()
        assertTrue(idleUntil { current() is JobListFragment })
        // The activity-scoped ViewModel outlives the expense screens, so these three LiveData end
        // up with no observers only if the screens removed theirs.
        assertFalse(vm.errorMessage.hasObservers() || vm.noResponseForMonth.hasObservers() || vm.isLoaderShowingValue.hasObservers())
    }

    @Test
    fun aReusedDayCardShowsOnlyItsOwnRows() {
        openMyExpenses()
        openAddExpense()
        pick(R.id.spinnerJobId, "51001")
        pick(R.id.spinnerExpenseCategory, "Food")
        pick(R.id.spinnerExpenseTypeFood, "Lunch")
        file(250, "Lunch with the yard crew")
        openRegularExpenseAfterAnother()
        pick(R.id.spinnerExpenseCategory, "Travel")
        pick(R.id.spinnerTravelType, "Bus")
        file(60, "Bus to the yard")
        openDay(todayCard()!!)
        // As the list does while scrolling: one holder shows the job's card (no travel), then
        // Regular's, then Regular's again.
        val list = view<RecyclerView>(R.id.expense_data_recyclerview)
        val jobs = cards(R.id.expense_data_recyclerview).map { it.findViewById<TextView>(R.id.tvJobId).text.toString() }
        val adapter = list.adapter as ExpenseDataCardAdapter
        // One holder is created and rebound in order, as a recycled holder would be, so any rows
        // kept from an earlier bind would show.
        val holder = adapter.createViewHolder(list, 0)
        for (job in listOf("51001", "Regular", "Regular")) adapter.bindViewHolder(holder, jobs.indexOf(job))
        // The last bind is Regular's, which has travel, so the travel block must show again after
        // the job card's bind.
        assertEquals(View.VISIBLE, holder.ll_travel.visibility)
        // Binding Regular twice checks that rows are not added again: travel holds one Bus row of
        // 60, not two.
        assertEquals(listOf(listOf("Bus", "₹60", "--")), rows(holder.itemView, R.id.traveltableLayout))
        // The food table must hold no rows, even though the job card's Lunch row was bound into
        // this holder first.
        assertEquals(emptyList<List<String>>(), rows(holder.itemView, R.id.foodTableLayout))
    }

    @Test
    fun aJobExpenseNeedsAJobOfItsJobDate() {
        openMyExpenses()
        openAddExpense()
        pick(R.id.spinnerJobId, "51001")
        view<View>(R.id.tvJobDate).performClick()
        // The picker takes 0-based months while monthValue is 1-based, hence the minus one;
        // tomorrow has no 51001 job, so the no-jobs error shows.
        val day = today.plusDays(1)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { visible(R.id.tvErrorNoJobs) })
        pick(R.id.spinnerExpenseCategory, "Food")
        pick(R.id.spinnerExpenseTypeFood, "Lunch")
        view<TextView>(R.id.et_amount).text = "40"
        view<TextView>(R.id.et_expense_description).text = "Tea at the yard"
        submit()
        // The job picked before the date change no longer counts, so submitting shows the job
        // error and opens no dialog.
        assertTrue(visible(R.id.tvErrorSelectJobId))
        assertEquals(null, latestDialogText())
    }

    @Test
    fun submitShowsTheErrorOfEachMissingField() {
        openMyExpenses()
        openAddExpense()
        // Each submit shows the error of the first field still missing, in the order job,
        // category, travel type, amount and description; filling that field moves the error to the
        // next.
        submit()
        assertTrue(visible(R.id.tvErrorSelectJobId))
        pick(R.id.spinnerJobId, "51002")
        submit()
        assertTrue(visible(R.id.tvErrorSelectExpenseCategory))
        pick(R.id.spinnerExpenseCategory, "Travel")
        // Picking Travel loads the travel types, which are awaited before submitting.
        assertTrue(idleUntil { view<Spinner>(R.id.spinnerTravelType).adapter != null })
        submit()
        assertTrue(visible(R.id.tvErrorSelectTravelType))
        pick(R.id.spinnerTravelType, "Train")
        submit()
        assertTrue(visible(R.id.tvErrorSelectAmount))
        view<TextView>(R.id.et_amount).text = "60"
        submit()
        assertTrue(visible(R.id.tvErrorDescription))
        assertEquals(null, latestDialogText())
    }

    @Test
    fun regularExpenseIsFiledWithoutAJob() {
        openMyExpenses()
        openAddExpense()
        // The job form's adapter is kept so that the wait can tell, by identity, when Regular's
        // adapter replaces it.
        val jobCategories = view<Spinner>(R.id.spinnerExpenseCategory).adapter
        view<View>(R.id.radioRegularExpense).performClick()
        assertTrue(idleUntil { view<Spinner>(R.id.spinnerExpenseCategory).adapter !== jobCategories })
        // A regular expense hides both the job date row and the job id row.
        assertTrue(!visible(R.id.llJobDate) && !visible(R.id.llJobIdSpinner))
        pick(R.id.spinnerExpenseCategory, "Stay")
        submit()
        // With Stay picked and nothing typed, submitting shows the hotel name error.
        assertTrue(visible(R.id.tvErrorSelectHotelName))
        view<TextView>(R.id.et_hotel_name).text = "Hotel Sahyadri"
        file(1100, "Night stay at Hadapsar")
        openDay(todayCard()!!)
        // The filed stay is found by its hotel name in the first cell of a stay row, and its card
        // must be grouped under Regular.
        val card = cards(R.id.expense_data_recyclerview).first { c -> rows(c, R.id.stayTableLayout).any { it[0] == "Hotel Sahyadri" } }
        assertEquals("Regular", card.findViewById<TextView>(R.id.tvJobId).text)
    }

    @Test
    fun monthWithoutExpensesSaysSo() {
        openMyExpenses()
        // The screen as the fragment leaves it on the server's answer: the month's first load may
        // still answer after it and show that month's list again.
        var shown: List<Any>? = null
        ViewModelProvider(main)[ExpenseViewModel::class.java].noResponseForMonth.observeForever {
            shown = listOf(visible(R.id.tvErrorSelectedMonth), text(R.id.tvErrorSelectedMonth),
                visible(R.id.noExpenseFound), visible(R.id.rv_my_expense), visible(R.id.llTotal))
        }
        // monthValue % 12 stays in the spinner's range of 0 to 11, with 12 giving 0, and the month
        // it selects must have no expenses.
        view<Spinner>(R.id.spinnerSelectMonth).setSelection(today.monthValue % 12, false)
        assertTrue(idleUntil { shown != null })
        // Expected: the month error is visible with its message and the empty view shows, while
        // the list and the totals are hidden.
        assertEquals(listOf(true, "No expense added for this month", true, false, false), shown)
    }
}
