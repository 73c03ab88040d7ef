/*
 * Supplies ViewPager2 with one fragment per FragmentPageType entry, resolving each pager position
 * through FragmentPageType.of.
 */
package ru.x5.mrm.supermarket.pageadapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.x5.mrm.supermarket.departamentlist.ui.DepartmentListFragment
import ru.x5.mrm.supermarket.employeelistsection.ui.EmployeeListSectionFragment
import ru.x5.mrm.supermarket.general.ui.GeneralFragment

class PageAdapter(
    activity: AppCompatActivity
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        // The page count follows the enum, so any new entry's position must fall in 0 until the
        // new size, or of() throws for the unmatched index.
        return FragmentPageType.entries.size
    }

    /**
     * Builds a new fragment on each call; the when is exhaustive, so a new enum entry needs its
     * own branch here.
     */
    override fun createFragment(position: Int): Fragment {
        return when (FragmentPageType.of(position)) {
            FragmentPageType.EMPLOYEE_LIST_SECTION -> EmployeeListSectionFragment()
            FragmentPageType.DEPARTMENT_LIST -> DepartmentListFragment()
            FragmentPageType.GENERAL -> GeneralFragment()
        }
    }
}
