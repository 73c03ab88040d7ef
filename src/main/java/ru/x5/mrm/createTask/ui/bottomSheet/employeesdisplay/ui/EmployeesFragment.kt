/*
 * Shows a list of employees and turns what the user does into events for EmployeesViewModel.
 * Search text from the shared SearchViewDelegate and taps on employee rows become events. Each
 * state update refills the adapter, and a Result route event writes the chosen employee's id back
 * to the delegate. Init is posted once, on first show.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.x5.mrm.base.BaseFragment
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.createTask.databinding.FragmentEmployeesCreateTaskBinding
import ru.x5.mrm.createTask.ui.bottomSheet.delegate.SearchViewDelegate
import ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui.model.EmployeesRouteEvent
import ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui.model.EmployeesUIEvent
import ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui.model.EmployeesUIState
import ru.x5.mrm.delegates.v1.createTask.employeeDelegate
import ru.x5.mrm.delegates.v1.dummy.fullScreenDummyMessageAdapterDelegate
import ru.x5.mrm.delegates.v1.text.simpleHeaderDelegate

class EmployeesFragment : BaseFragment<
    EmployeesUIEvent,
    EmployeesUIState,
    EmployeesRouteEvent,
    FragmentEmployeesCreateTaskBinding
    >() {

    // Resolved through Koin. The fragment uses it both to receive search text and to hand back the
    // selected employee.
    private val searchViewDelegate: SearchViewDelegate by inject()

    override fun setViewModel() = getViewModel<EmployeesViewModel>()

    // Built lazily, on first access in initViews. The three delegates render employee rows,
    // section headers and a full-screen message row. Tapping an employee posts EmployeeSelected
    // with that item.
    private val employeeListAdapter: DiffAdapter by lazy {
        DiffAdapter(
            employeeDelegate {
                postEvent(EmployeesUIEvent.EmployeeSelected(it))
            },
            simpleHeaderDelegate(),
            fullScreenDummyMessageAdapterDelegate(),
        )
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentEmployeesCreateTaskBinding.inflate(inflater)

    override fun initViews() {
        super.initViews()
        // Replaces any earlier listener, and each search string is forwarded as a Search event.
        searchViewDelegate.listenerEmployees = {
            postEvent(EmployeesUIEvent.Search(it))
        }
        binding.employeeListRv.adapter = employeeListAdapter
    }

    override fun handleUiData(data: EmployeesUIState) {
        // A null items list leaves the adapter as it is instead of clearing it.
        data.items?.run {
            employeeListAdapter.setItems(this)
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        postEvent(EmployeesUIEvent.Init)
    }

    override fun handleRouteEvent(event: EmployeesRouteEvent) {
        when (event) {
            is EmployeesRouteEvent.Result -> {
                // Publishes the key "resultEmployee" paired with the employee id, for whatever
                // reads the delegate's result.
                searchViewDelegate.result = "resultEmployee" to event.employee.id
            }
        }
    }

}
