package com.talsaria.support.view.view.fragment

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.talsaria.support.AppTestSupport.follow
import com.talsaria.support.AppTestSupport.idleUntil
import com.talsaria.support.AppTestSupport.logIn
import com.talsaria.support.AppTestSupport.tap
import com.talsaria.support.R
import com.talsaria.support.view.view.activity.CheckInActivity
import com.talsaria.support.view.view.activity.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The steps that the job tests share: the job list, its cards, starting a job, dialogs. */
object JobScreens {
    /** Logs tech1 in, checks in for the day if asked, and returns MainActivity showing today's jobs. */
    fun jobList(checkIn: Boolean): MainActivity {
        var main = follow(logIn("tech1", "tech1@123"), MainActivity::class.java)
        if (checkIn) {
            main.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0).findViewById<View>(R.id.tv_tap_here).performClick()
            val checkInActivity = follow(main, CheckInActivity::class.java)
            tap(checkInActivity, R.id.checkInBtn)
            main = follow(checkInActivity, MainActivity::class.java)
        }
        waitFor { jobCard(main, "51001") != null }
        return main
    }

    /** Taps Start Job on the card and Yes in the dialog; waits for the selected job to show. */
    fun startJob(main: MainActivity, code: String) {
        jobCard(main, code)!!.findViewById<View>(R.id.btn_start_job).performClick()
        dialogSaying("Do you want to start this job?")!!.findViewById<View>(R.id.btn_add_expense_yes).performClick()
        waitFor { (current(main) as? SelectedJobFragment)?.view?.text(R.id.tv_account_name)?.isNotEmpty() == true }
    }

    fun current(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.primaryNavigationFragment

    fun jobCard(main: MainActivity, code: String): View? =
        (current(main) as? JobListFragment)?.view?.findViewById<RecyclerView>(R.id.job_list_recyclerview)
            ?.children?.firstOrNull { it.text(R.id.tv_job_id_name) == code }

    fun dialogSaying(text: String): Dialog? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tv_sub_title)?.text?.toString() == text }

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Lets the clock run a little, so posted work, frames and network answers are handled. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    fun waitFor(condition: () -> Boolean) = assertTrue(idleUntil { settle(); condition() })
}
