/*
 * Gives ViewPager2 one fragment per FragmentPageType, and each fragment is built for the same
 * employee id. The page count is the enum's size. `createFragment` maps the position back through
 * `FragmentPageType.of`, so the enum positions must run from 0 with no gaps.
 */
package ru.x5.mrm.employee.ui.pageadapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.x5.mrm.employee.bind.BindDepartmentsFragment
import ru.x5.mrm.employee.profile.EmployeeProfileFragment

class PageAdapter(
    activity: AppCompatActivity,
    private val employeeId: Int
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return FragmentPageType.entries.size
    }

    override fun createFragment(position: Int): Fragment {
        val type = FragmentPageType.of(position)
        // The `when` covers every enum entry, so adding a page type requires a new branch here.
        return when (type) {
            FragmentPageType.BIND_DEPARTMENTS -> BindDepartmentsFragment.newInstance(employeeId)
            FragmentPageType.PROFILE -> EmployeeProfileFragment.newInstance(employeeId)
        }
    }

}
