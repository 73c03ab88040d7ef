/*
 * Gives ViewPager2 one ScheduleMonthFragment per FragmentPageType entry, all for the same employee
 * id. Each fragment gets the entry whose position matches its page.
 */
package ru.x5.mrm.schedule.ui.pageadapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.x5.mrm.schedule.month.ScheduleMonthFragment

internal class PageAdapter(
    private val employeeId: Int,
    activity: AppCompatActivity,
) : FragmentStateAdapter(activity) {

    /**
     * The page count follows the enum, so every position from 0 to size minus 1 needs a matching
     * entry.
     */
    override fun getItemCount() = FragmentPageType.entries.size

    override fun createFragment(position: Int): Fragment =
        ScheduleMonthFragment.create(employeeId, FragmentPageType.of(position))
}
