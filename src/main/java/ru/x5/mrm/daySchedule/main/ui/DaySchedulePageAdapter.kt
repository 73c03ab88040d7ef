/*
 * Supplies the pager with one DayFragment per page and passes the page position as the day index,
 * which gives seven pages at positions 0 to 6.
 */
package ru.x5.mrm.daySchedule.main.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.x5.mrm.daySchedule.day.ui.DayFragment

class DaySchedulePageAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    companion object {
        private const val DAYS_COUNT = 7
    }

    override fun getItemCount() = DAYS_COUNT

    override fun createFragment(position: Int): Fragment {
        return DayFragment.newInstance(position)
    }

}
