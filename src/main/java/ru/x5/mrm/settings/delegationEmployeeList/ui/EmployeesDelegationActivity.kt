/*
 * Shows a searchable list of employees from which one is picked by radio button, and returns the
 * pick to the caller. User actions (search text, ticking an employee, the save button) become UI
 * events posted to a view model resolved through Koin. Each state it sends back updates the footer
 * and the list, and a Finish route event ends the screen with the chosen employee as its result.
 * The first showing posts a Load event built from the int extra the caller put in the starting
 * intent.
 */
package ru.x5.mrm.settings.delegationEmployeeList.ui

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.radioEmployeeWithDepartmentsAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.settings.databinding.ActivityEmployeesDelegationBinding
import ru.x5.mrm.settings.delegationEmployeeList.ui.model.EmployeesDelegationRouteEvent
import ru.x5.mrm.settings.delegationEmployeeList.ui.model.EmployeesDelegationUIEvent
import ru.x5.mrm.settings.delegationEmployeeList.ui.model.EmployeesDelegationUIState

internal class EmployeesDelegationActivity :
    BaseActivity<
        EmployeesDelegationUIEvent,
        EmployeesDelegationUIState,
        EmployeesDelegationRouteEvent,
        ActivityEmployeesDelegationBinding,
        >() {

    /**
     * Built on first use in initViews; the radio delegate may report a null item, which is dropped
     * so that CheckEmployee only ever carries a real item.
     */
    private val adapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            emptyDataAdapterDelegate(),
            radioEmployeeWithDepartmentsAdapterDelegate(itemChecked = {
                it?.let { postEvent(EmployeesDelegationUIEvent.CheckEmployee(it)) }
            }),
        )
    }

    override fun setViewModel(): BaseViewModel<
        EmployeesDelegationUIEvent,
        EmployeesDelegationUIState,
        EmployeesDelegationRouteEvent,
        *,
        > = getViewModel<EmployeesDelegationViewModel>()

    override fun setViewBinding() = ActivityEmployeesDelegationBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        with(binding) {
            toolbar.setNavigationOnClickListener { onBackPressed() }

            toolbar.setOnSearchListener {
                postEvent(EmployeesDelegationUIEvent.Search(it))
            }

            // Only SAVE_BTN_ID, the same top-level constant the state manager gives the footer
            // button, leads to Save; any other button id is ignored.
            footerView.setOnBtnClickListener { btnId ->
                when (btnId) {
                    SAVE_BTN_ID -> postEvent(EmployeesDelegationUIEvent.Save)
                }
            }

            employeeListRv.layoutManager = LinearLayoutManager(employeeListRv.context)
            employeeListRv.adapter = adapter
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Without extras no Load is posted and the list stays empty; with extras but no such key,
        // Bundle.getInt yields 0.
        intent.extras?.let {
            postEvent(EmployeesDelegationUIEvent.Load(it.getInt(SELECTED_EMPLOYEES_KEY)))
        }
    }

    override fun handleUiData(data: EmployeesDelegationUIState) {
        with(binding) {
            // A null field means that part did not change, so a partial state updates only the
            // footer or only the list it carries.
            data.footerData?.let { footerView.setup(it) }
            data.adapterItems?.let { adapter.setItems(it) }
        }
    }

    override fun handleRouteEvent(event: EmployeesDelegationRouteEvent) {
        when (event) {
            is EmployeesDelegationRouteEvent.Finish -> {
                // The caller reads the chosen employee under DELEGATION_EMPLOYEE_KEY from an
                // RESULT_OK result; finish follows so the result goes back at once.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(
                        DELEGATION_EMPLOYEE_KEY,
                        event.delegationToEmployee,
                    )
                })
                finish()
            }
        }
    }

    companion object {
        const val DELEGATION_EMPLOYEE_KEY = "delegationEmployeeKey"
        const val SELECTED_EMPLOYEES_KEY = "selectedEmployeesKey"
    }
}
