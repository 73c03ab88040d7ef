/*
 * Shows the department binding screen, a RecyclerView fed by a DiffAdapter plus a save footer, and
 * connects both to BindDepartamentsViewModel. Checkbox toggles in the list post SelectDepartment
 * and the footer button posts Save. Incoming state fills the footer and the list items when those
 * fields are present. The employee id travels in the arguments set by newInstance and is posted as
 * EmployeeData when the view is created.
 */
package ru.x5.mrm.employee.bind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseFragment
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.checkableDepartmentItemAdapterDelegate
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.employee.databinding.FragmentBindDepartmentsBinding
import ru.x5.mrm.employee.ui.model.EmployeeRouteEvent

class BindDepartmentsFragment :
    BaseFragment<BindDepartamentsUIEvent, BindDepartamentsUIState, EmployeeRouteEvent, FragmentBindDepartmentsBinding>() {

    /**
     * Built lazily once per fragment instance; the checkable delegate turns each toggle into
     * SelectDepartment with the item's id and its new checked state.
     */
    private val departmentsAdapter: DiffAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            titleAdapterDelegate(),
            emptyDataAdapterDelegate(),
            checkableDepartmentItemAdapterDelegate { id, isChecked ->
                postEvent(BindDepartamentsUIEvent.SelectDepartment(id, isChecked))
            })
    }

    /**
     * The view model is resolved through Koin and scoped to this fragment.
     */
    override fun setViewModel(): BaseViewModel<BindDepartamentsUIEvent, BindDepartamentsUIState, EmployeeRouteEvent, *> =
        getViewModel<BindDepartamentsViewModel>()

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentBindDepartmentsBinding.inflate(inflater, container, attachToRoot)

    override fun initViews() {
        super.initViews()

        binding.departmentsRv.run {
            layoutManager = LinearLayoutManager(context)
            // Inside run, a bare adapter would refer to the RecyclerView's own property, so the
            // qualifier picks the fragment's field.
            adapter = this@BindDepartmentsFragment.departmentsAdapter
        }

        binding.saveFooterView.run { setOnBtnClickListener { postEvent(BindDepartamentsUIEvent.Save) } }
    }

    override fun handleUiData(data: BindDepartamentsUIState) {
        super.handleUiData(data)

        // A null field leaves that part of the screen as it is, so a state can update the footer
        // or the list alone.
        data.footerData?.let { binding.saveFooterView.setup(it) }
        data.departmentsData?.let { departmentsAdapter.setItems(it) }
    }

    // The saved departments close the employee's card, as the activity's own Finish does.
    override fun handleRouteEvent(event: EmployeeRouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            is EmployeeRouteEvent.Finish -> activity?.finish()
        }
    }

    /**
     * Saved state wins over arguments when it holds the id; otherwise the arguments supply
     * it. The event is posted before the base setup runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (savedInstanceState?.takeIf { it.containsKey(EMPLOYEE_ID) }?.getInt(EMPLOYEE_ID) ?: arguments?.getInt(EMPLOYEE_ID))
            ?.let { postEvent(BindDepartamentsUIEvent.EmployeeData(it)) }

        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Key read both from saved state and from the arguments.
         */
        private const val EMPLOYEE_ID = "employee_id"

        /**
         * Arguments set here are kept when the system recreates the fragment, so the id reaches
         * onViewCreated again.
         */
        fun newInstance(employeeId: Int) = BindDepartmentsFragment().apply {
            arguments = Bundle().apply {
                putInt(EMPLOYEE_ID, employeeId)
            }
        }
    }
}
