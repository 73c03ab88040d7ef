/*
 * Shows one employee's profile as a list and turns taps, the delete dialog and edit-shift results
 * into UI events for the view model. It then reacts to route events by navigating, showing toasts
 * or dialogs, or closing the activity. On view creation the employee id is posted as EmployeeData.
 * Each UI state with employee data replaces the list's items. Route events are dispatched in
 * handleRouteEvent.
 */
package ru.x5.mrm.employee.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseFragment
import ru.x5.mrm.base.bottomSheet.editShift.EditShiftBottomSheet
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftResult
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.layoutManager.AdapterItemProvider
import ru.x5.mrm.core.adapter.layoutManager.FormComponentLayoutManager
import ru.x5.mrm.core.adapter.localDelegates.profile.actionButtonAdapterDelegate
import ru.x5.mrm.core.adapter.localDelegates.info.infoListAdapterDelegate
import ru.x5.mrm.core.adapter.localDelegates.profile.profileAdapterDelegate
import ru.x5.mrm.core.adapter.spaceAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.core.ktx.showToast
import ru.x5.mrm.employee.databinding.FragmentEmployeeProfileBinding
import ru.x5.mrm.employee.ui.EmployeeActivity
import ru.x5.mrm.resources.R

class EmployeeProfileFragment :
    BaseFragment<EmployeeProfileUIEvent, EmployeeProfileUIState, EmployeeProfileRouteEvent, FragmentEmployeeProfileBinding>() {

    override fun setViewModel() = getViewModel<EmployeeProfileViewModel>()

    private val router by inject<AppRouter>()

    /**
     * Lazy so the adapter is built on first use in initViews, and the same instance then receives
     * items in handleUiData.
     */
    private val profileAdapter: DiffAdapter by lazy {
        DiffAdapter(
            profileAdapterDelegate(),
            actionButtonAdapterDelegate { id ->
                when (ActionButtonType.of(id)) {
                    ActionButtonType.EMPLOYEE_PRESENCE -> postEvent(EmployeeProfileUIEvent.ActivateClicked)
                    ActionButtonType.WORK_SCHEDULE -> postEvent(EmployeeProfileUIEvent.ShowSchedule)
                    ActionButtonType.CHANGE_SCHEDULE -> postEvent(EmployeeProfileUIEvent.EmployeeEditShiftEvent)
                    ActionButtonType.REMOVE_EMPLOYEE -> postEvent(EmployeeProfileUIEvent.Delete)
                }
            },
            titleAdapterDelegate(),
            infoListAdapterDelegate(),
            spaceAdapterDelegate()
        )
    }

    /**
     * A saved id is used only when the saved bundle actually contains the key; otherwise the id
     * comes from the arguments set by newInstance. If neither is present, no EmployeeData event is
     * posted and the list stays empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (savedInstanceState?.takeIf { it.containsKey(EMPLOYEE_ID) }?.getInt(EMPLOYEE_ID)
            ?: arguments?.getInt(EMPLOYEE_ID))?.let { employeeId ->
                postEvent(EmployeeProfileUIEvent.EmployeeData(employeeId = employeeId))
            }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentEmployeeProfileBinding.inflate(inflater, container, attachToRoot)

    override fun initViews() {
        super.initViews()
        with(binding.profileRv) {
            layoutManager = FormComponentLayoutManager(
                object : AdapterItemProvider {
                    override fun getAdapterItem(position: Int): AdapterItem {
                        // Every item the adapter holds must be an AdapterItem, since the layout
                        // manager reads items by position through this cast.
                        return profileAdapter.items[position] as AdapterItem
                    }
                },
                context
            )
            adapter = profileAdapter
        }
        // Registered on parentFragmentManager, the same manager the edit-shift bottom sheet is
        // shown on in handleRouteEvent, so its result arrives here. Passing this as owner ties the
        // listener to the fragment's lifecycle.
        parentFragmentManager.setFragmentResultListener(
            "EmployeeShiftDataResultKey",
            this
        ) { _, bundle ->
            bundle.getParcelable<EditShiftResult>("EditShiftDataResultKey")?.let {
                postEvent(EmployeeProfileUIEvent.EditShiftResultEvent(it))
            }
        }
    }

    override fun handleUiData(data: EmployeeProfileUIState) {
        super.handleUiData(data)
        // A state with null employeeData leaves the current items untouched instead of clearing
        // the list.
        data.employeeData?.let { employeeData ->
            profileAdapter.setItems(employeeData)
        }
    }

    override fun handleRouteEvent(event: EmployeeProfileRouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            is EmployeeProfileRouteEvent.OpenSchedule -> {
                // The host activity must be an EmployeeActivity, because the cast throws for any
                // other host.
                router.openSchedule(activity as EmployeeActivity, event.employeeId)
            }

            is EmployeeProfileRouteEvent.Finish -> {
                activity?.finish()
            }

            is EmployeeProfileRouteEvent.ShowConfirmedActivateEmployee -> {
                activity?.showToast(getString(R.string.presentation_sent))
            }

            is EmployeeProfileRouteEvent.ShowConfirmedDelete -> {
                // Only the positive button posts DeleteConfirmed, so choosing no sends nothing to
                // the view model.
                requireActivity().showConfirmationDialog(
                    title = getString(R.string.delete_employee_question),
                    message = getString(R.string.delete_employee_question_message),
                    positiveButtonText = getString(R.string.yes),
                    negativeButtonText = getString(R.string.no),
                    positiveButtonAction = { postEvent(EmployeeProfileUIEvent.DeleteConfirmed) }
                )
            }

            is EmployeeProfileRouteEvent.ConfirmedDeleteEmployee -> {
                // The toast is shown before finish, then the screen closes after a confirmed
                // deletion.
                activity?.showToast(getString(R.string.confirmed_delete_employee_message))
                activity?.finish()
            }

            is EmployeeProfileRouteEvent.ShowConfirmedEditEmployeeShift -> {
                activity?.showToast(getString(R.string.confirmed_edit_shift_message))
            }

            is EmployeeProfileRouteEvent.OpenEditShift -> {
                EditShiftBottomSheet.newInstance(event.employeeShift).show(parentFragmentManager)
            }
        }
    }

    companion object {
        private const val EMPLOYEE_ID = "employee_id"

        /**
         * Stores the id in arguments under EMPLOYEE_ID, where onViewCreated reads it.
         */
        fun newInstance(employeeId: Int) = EmployeeProfileFragment().apply {
            arguments = Bundle().apply {
                putInt(EMPLOYEE_ID, employeeId)
            }
        }
    }
}
