/*
 * Shows one employee's details in tabs, with the employee id passed in through the Intent that
 * getIntent builds. initViews reads that id to build the page adapter. onFirstShow sends the same
 * id to the view model. Later, the view model's state sets the toolbar title, and its route events
 * close the screen.
 */
package ru.x5.mrm.employee.ui

import android.content.Context
import android.content.Intent
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.employee.databinding.ActivityEmployeeBinding
import ru.x5.mrm.employee.ui.model.EmployeeRouteEvent
import ru.x5.mrm.employee.ui.model.EmployeeUIEvent
import ru.x5.mrm.employee.ui.model.EmployeeUIState
import ru.x5.mrm.employee.ui.pageadapter.FragmentPageType
import ru.x5.mrm.employee.ui.pageadapter.PageAdapter

class EmployeeActivity :
    BaseActivity<EmployeeUIEvent, EmployeeUIState, EmployeeRouteEvent, ActivityEmployeeBinding>() {

    override fun setViewModel(): BaseViewModel<EmployeeUIEvent, EmployeeUIState, EmployeeRouteEvent, *> =
        getViewModel<EmployeeViewModel>()

    override fun setViewBinding() = ActivityEmployeeBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()

        // The `!!` throws if the activity was started without extras, so launch it through
        // getIntent. If the key is missing, getInt returns 0.
        val employeeId = intent.extras!!.getInt(EMPLOYEE_ID_KEY)
        binding.tabsVp.adapter = PageAdapter(this, employeeId)

        // Each tab's title comes from the FragmentPageType that matches its pager position.
        TabLayoutMediator(binding.tabsHeaderTl, binding.tabsVp) { tab, position ->
            val pageType = FragmentPageType.of(position)
            tab.text = resources.getString(pageType.titleId)
        }.attach()

        // The profile page is selected first, whatever its place among the tabs.
        binding.tabsVp.setCurrentItem(FragmentPageType.PROFILE.position)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun handleUiData(data: EmployeeUIState) {
        super.handleUiData(data)
        // A null title leaves the current toolbar text as it is.
        data.toolbarTitle?.let {
            binding.toolbar.title = it
        }
    }

    override fun handleRouteEvent(event: EmployeeRouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            is EmployeeRouteEvent.Finish -> finish()
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Init is posted before LoadEmployee, so the view model sees them in that order.
        postEvent(EmployeeUIEvent.Init)
        postEvent(EmployeeUIEvent.LoadEmployee(intent.extras?.getInt(EMPLOYEE_ID_KEY)))
    }

    companion object {
        private const val EMPLOYEE_ID_KEY = "employee_id_key"

        fun getIntent(context: Context, employeeId: Int): Intent {
            return Intent(context, EmployeeActivity::class.java)
                .putExtra(EMPLOYEE_ID_KEY, employeeId)
        }
    }
}
