/*
 * Supplies a ViewPager2 with one fragment per FragmentPageType, creating the employee list at
 * position 0 and the department list at position 1.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.pageadapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui.DepartmentFragment
import ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui.EmployeesFragment

class PageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The page count follows the enum, so a new entry adds a page and needs its own branch in the
     * when below.
     */
    override fun getItemCount(): Int = FragmentPageType.entries.size

    override fun createFragment(position: Int): Fragment {
        return when (FragmentPageType.of(position)) {
            FragmentPageType.EMPLOYEE_LIST_SECTION -> {
                EmployeesFragment()
            }

            FragmentPageType.DEPARTMENT_LIST -> {
                DepartmentFragment()
            }
        }
    }
}
