/*
 * Supplies the two pages of the employee section pager: an employee list and a department list.
 * FragmentStateAdapter takes the page count from the enum's entries and calls createFragment for
 * each position. That position is mapped back to a page type, and a new fragment is built for it.
 * The enum also pairs each page with a search-title string resource.
 */
package ru.x5.mrm.supermarket.employeelistsection.ui.pageadapter

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.x5.mrm.resources.R
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.DepartmentsDisplayFragment
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.EmployeesDisplayFragment

class EmployeeSectionPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = EmployeeFragmentPageType.entries.size

    override fun createFragment(position: Int): Fragment {
        // A position outside 0..1 makes of throw NoSuchElementException before any fragment is
        // built.
        val pageType = EmployeeFragmentPageType.of(position)
        return when (pageType) {
            EmployeeFragmentPageType.EMPLOYEES_DISPLAY -> EmployeesDisplayFragment()
            EmployeeFragmentPageType.DEPARTMENTS_DISPLAY -> DepartmentsDisplayFragment()
        }
    }

    enum class EmployeeFragmentPageType(
        private val position: Int,
        @StringRes val searchTitle: Int
    ) {

        EMPLOYEES_DISPLAY(0, R.string.employees_search_title),
        DEPARTMENTS_DISPLAY(1, R.string.departments_search_title);

        companion object {

            /**
             * Matches on the declared position field rather than ordinal; here positions 0 and 1
             * happen to follow declaration order.
             */
            fun of(position: Int) = EmployeeFragmentPageType.entries.first { it.position == position }
        }
    }
}
