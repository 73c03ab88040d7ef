/*
 * Shows a searchable, filterable list of employees with their departments, turning user actions
 * into UI events for the view model and reacting to the state and route events it sends back. Each
 * state update tints the filter button and replaces the list contents. Route events open the
 * filter sheet, the employee screen or the edit-shift sheet, or show confirmation toasts. The
 * edit-shift sheet is shown on the parent fragment manager, and its result returns through a
 * listener on that same manager, so the two must stay paired.
 */
package ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseFragment
import ru.x5.mrm.base.bottomSheet.editShift.EditShiftBottomSheet
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftResult
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.decoration.DefaultItemDecoration
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.ktx.showToast
import ru.x5.mrm.filterDialog.domain.model.FilterType
import ru.x5.mrm.filterDialog.ui.FilterMVIBottomSheetDialog
import ru.x5.mrm.resources.R
import ru.x5.mrm.supermarket.databinding.FragmentEmployeesDisplayBinding
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.adapter.employeeWithDepartmentsAdapterDelegate
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model.EmployeesDisplayRouteEvent
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model.EmployeesDisplayUIEvent
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model.EmployeesDisplayUIState
import ru.x5.mrm.supermarket.ui.delegate.SearchToolbarDelegate

class EmployeesDisplayFragment :
    BaseFragment<EmployeesDisplayUIEvent, EmployeesDisplayUIState, EmployeesDisplayRouteEvent, FragmentEmployeesDisplayBinding>() {

    private val router: AppRouter by inject()
    private val searchToolbarDelegate: SearchToolbarDelegate by inject()

    /**
     * Built lazily, on first access of the list setup. The three lambdas post, in order, the open,
     * activate and edit-shift events for the employee passed in, and the empty-data delegate
     * covers the empty-list item.
     */
    private val employeeListAdapter by lazy {
        DiffAdapter(
            employeeWithDepartmentsAdapterDelegate(
                { postEvent(EmployeesDisplayUIEvent.EmployeeEvent(it)) },
                { postEvent(EmployeesDisplayUIEvent.EmployeeActivateEvent(it)) },
                { postEvent(EmployeesDisplayUIEvent.EmployeeEditShiftEvent(it)) }
            ),
            emptyDataAdapterDelegate()
        )
    }

    override fun setViewModel() = getViewModel<EmployeesDisplayViewModel>()

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentEmployeesDisplayBinding =
        FragmentEmployeesDisplayBinding.inflate(inflater)

    override fun initViews() {
        binding.filterIb.setOnClickListener {
            postEvent(EmployeesDisplayUIEvent.FilterEvent)
        }
        searchToolbarDelegate.setListenerEmployees {
            postEvent(EmployeesDisplayUIEvent.SearchEvent(it))
        }
        binding.employeeListRv.apply {
            // Each call builds a fresh layout manager, since one instance can serve only one
            // RecyclerView.
            val layoutManager = LinearLayoutManager(requireContext())
            isClickable = false
            setLayoutManager(layoutManager)
            adapter = employeeListAdapter
            addItemDecoration(
                DefaultItemDecoration(
                    resources.getDimensionPixelOffset(
                        R.dimen.default_item_offset
                    )
                )
            )
        }
        // Registered with this fragment as lifecycle owner, so results are delivered only while it
        // is at least started and the listener goes away when it is destroyed. The request key
        // must match the one the edit-shift sheet sets its result under, and the parcel is read
        // under a separate bundle key.
        parentFragmentManager.setFragmentResultListener(
            "EmployeeShiftDataResultKey",
            this
        ) { _, bundle ->
            val result: EditShiftResult? = bundle.getParcelable("EditShiftDataResultKey")
            // A missing or null parcel is ignored, so no event is posted.
            result?.let {
                postEvent(EmployeesDisplayUIEvent.EditShiftResultEvent(it))
            }
        }
    }

    override fun handleUiData(data: EmployeesDisplayUIState) {
        // A null colour leaves the button's current tint unchanged.
        data.colorFilterBtn?.let { binding.filterIb.setColorFilter(it) }
        employeeListAdapter.setItems(data.data)
        // Redraws the whole list after each state, whatever changed.
        employeeListAdapter.notifyDataSetChanged()
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // The load is requested only on first show, so returning to the screen does not reload the
        // list from here.
        postEvent(EmployeesDisplayUIEvent.Load)
    }

    override fun handleRouteEvent(event: EmployeesDisplayRouteEvent) {
        when (event) {
            is EmployeesDisplayRouteEvent.OpenFilter -> {
                FilterMVIBottomSheetDialog
                    .newInstance(FilterType.EMPLOYEES)
                    .show(childFragmentManager)
            }

            is EmployeesDisplayRouteEvent.OpenEmployee -> {
                // When the fragment is detached there is no activity, and the navigation is
                // skipped silently.
                activity?.let { router.openEmployee(it, event.id) }
            }

            is EmployeesDisplayRouteEvent.ShowConfirmedActivateEmployee -> {
                requireActivity().showToast(requireActivity().getString(R.string.presentation_sent))
            }

            is EmployeesDisplayRouteEvent.OpenEditShift -> {
                val dialog = EditShiftBottomSheet.newInstance(event.shift)
                // Shown on the parent manager so its result reaches the listener registered on
                // that manager in initViews.
                dialog.show(parentFragmentManager)
            }

            is EmployeesDisplayRouteEvent.ShowConfirmedEditEmployeeShift -> {
                requireActivity().showToast(requireActivity().getString(R.string.confirmed_edit_shift_message))
            }
        }
    }
}
