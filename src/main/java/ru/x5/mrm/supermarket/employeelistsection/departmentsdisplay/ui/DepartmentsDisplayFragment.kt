/*
 * Shows departments with their employees in a RecyclerView and sends user actions as UI events to
 * DepartmentsDisplayViewModel through postEvent. initViews wires the filter button, the search
 * toolbar and the list, and onFirstShow asks for the first load. handleUiData redraws the filter
 * button and the list from each state it receives. handleRouteEvent carries out navigation: it
 * opens employee binding for a department or shows the department filter sheet.
 */
package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseFragment
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.decoration.DefaultItemDecoration
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.filterDialog.domain.model.FilterType
import ru.x5.mrm.filterDialog.ui.FilterMVIBottomSheetDialog
import ru.x5.mrm.resources.R
import ru.x5.mrm.supermarket.databinding.FragmentDepartmentsWithEmployeesDisplayBinding
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.adapter.departmentWithEmployeesDelegate
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.model.DepartmentsDisplayRouteEvent
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.model.DepartmentsDisplayUIEvent
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.model.DepartmentsDisplayUIState
import ru.x5.mrm.supermarket.ui.delegate.SearchToolbarDelegate

/** Фрагмент отображающий список отделов [ru.x5.mrm.database.entities.DepartmentEntity]*/
class DepartmentsDisplayFragment :
    BaseFragment<DepartmentsDisplayUIEvent, DepartmentsDisplayUIState,
        DepartmentsDisplayRouteEvent, FragmentDepartmentsWithEmployeesDisplayBinding>() {

    /**
     * Injected by Koin on first use; used only to open employee binding.
     */
    private val router: AppRouter by inject()

    /**
     * Its department listener wraps each value it reports into a SearchEvent.
     */
    private val searchToolbarDelegate: SearchToolbarDelegate by inject()

    /**
     * Built lazily on first access, which happens when initViews sets it on the RecyclerView.
     * Department rows use the first delegate, and empty data uses the second.
     */
    private val departmentListAdapter by lazy {
        DiffAdapter(
            departmentWithEmployeesDelegate {
                // A tap on a department row posts DepartmentEvent with the value the delegate
                // passes for that row.
                postEvent(DepartmentsDisplayUIEvent.DepartmentEvent(it))
            },
            emptyDataAdapterDelegate()
        )
    }

    /**
     * The view model is resolved through Koin's getViewModel.
     */
    override fun setViewModel(): BaseViewModel<DepartmentsDisplayUIEvent, DepartmentsDisplayUIState,
        DepartmentsDisplayRouteEvent, *> = getViewModel<DepartmentsDisplayViewModel>()

    override fun setViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ) = FragmentDepartmentsWithEmployeesDisplayBinding.inflate(
        inflater,
        container,
        attachToRoot
    )

    override fun initViews() {
        // The button only posts FilterEvent. Any sheet that opens afterwards is shown from
        // handleRouteEvent when OpenFilter arrives.
        binding.filterIb.setOnClickListener {
            postEvent(DepartmentsDisplayUIEvent.FilterEvent)
        }

        searchToolbarDelegate.setListenerDepartments {
            postEvent(DepartmentsDisplayUIEvent.SearchEvent(it))
        }

        with(binding.departmentListRv) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = departmentListAdapter
            // Spaces rows by the default_item_offset dimension, converted to whole pixels.
            addItemDecoration(
                DefaultItemDecoration(
                    resources.getDimensionPixelOffset(
                        R.dimen.default_item_offset
                    )
                )
            )
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // The initial Load request is sent from here, after the base class's own first-show
        // handling.
        postEvent(DepartmentsDisplayUIEvent.Load)
    }

    override fun handleRouteEvent(event: DepartmentsDisplayRouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            is DepartmentsDisplayRouteEvent.EmployeeBinding -> {
                // If the fragment is detached, activity is null and the navigation is skipped
                // without notice.
                activity?.let {
                    router.openEmployeeBinding(it, event.departmentId)
                }
            }
            DepartmentsDisplayRouteEvent.OpenFilter -> {
                // The sheet is shown on childFragmentManager with the DEPARTMENTS filter type, so
                // it belongs to this fragment.
                FilterMVIBottomSheetDialog.newInstance(FilterType.DEPARTMENTS)
                    .show(childFragmentManager)
            }
        }
    }

    override fun handleUiData(data: DepartmentsDisplayUIState) {
        // A null colorFilterBtn leaves the button's current tint unchanged.
        data.colorFilterBtn?.let { binding.filterIb.setColorFilter(it) }
        departmentListAdapter.setItems(data.data)
        // The whole list is redrawn for every new state, whatever setItems does on its own.
        departmentListAdapter.notifyDataSetChanged()
    }
}
