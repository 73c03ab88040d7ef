/*
 * ViewPager2 adapter with one task list fragment per page type, so the page count follows the enum
 * entries.
 */
package ru.x5.mrm.planningTasks.list

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.x5.mrm.planningTasks.list.ui.PlanningTasksListFragment

class PlanningTasksPageAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = PlanningTasksPageType.entries.size

    /**
     * Each position is resolved through PlanningTasksPageType.of, so position 1 builds a PAST
     * list; unknown positions throw.
     */
    override fun createFragment(position: Int): Fragment =
        PlanningTasksListFragment.newInstance(
            PlanningTasksPageType.of(
                position
            )
        )
}
