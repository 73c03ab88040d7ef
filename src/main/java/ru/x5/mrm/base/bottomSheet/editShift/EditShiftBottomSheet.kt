/*
 * Bottom sheet for editing an employee shift. It receives an EmployeeShift in its arguments and
 * sends Init to EditShiftViewModel on first show. Taps on list items and footer buttons become UI
 * events, and the overrides that take EditShiftUIState and EditShiftRouteEvent redraw the list and
 * footer, open time pickers, or return the result and dismiss. A saved result is delivered as a
 * fragment result under RESULT_KEY, with the edited shift stored under EDIT_SHIFT_RESULT_KEY.
 */
package ru.x5.mrm.base.bottomSheet.editShift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.base.bottomSheet.editShift.adapter.timeChoiceItemDelegate
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftRouteEvent
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftUIEvent
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftUIState
import ru.x5.mrm.base.bottomSheet.editShift.model.EmployeeShift
import ru.x5.mrm.base.bottomSheet.editShift.model.FooterButtonType
import ru.x5.mrm.base.bottomSheet.editShift.model.RadioButtonType
import ru.x5.mrm.core.adapter.checkableItemAdapterDelegate
import ru.x5.mrm.core.adapter.radioItemAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.databinding.FragmentEditShiftBottomSheetBinding
import ru.x5.mrm.core.ktx.showTimePicker

class EditShiftBottomSheet : BaseMVIBottomSheetDialog<
    EditShiftUIEvent, EditShiftUIState, EditShiftRouteEvent, FragmentEditShiftBottomSheetBinding>() {

    companion object {
        /**
         * Argument key that newInstance writes and onFirstShow reads.
         */
        const val EMPLOYEE_SHIFT_DATA = "EmployeeShiftData"

        /**
         * Request key for setFragmentResult; a listener must register with it and read
         * EDIT_SHIFT_RESULT_KEY from the bundle.
         */
        const val RESULT_KEY = "EmployeeShiftDataResultKey"

        const val EDIT_SHIFT_RESULT_KEY = "EditShiftDataResultKey"

        private const val TAG = "EditShiftBottomSheet"

        fun newInstance(shift: EmployeeShift) = EditShiftBottomSheet().apply {
            arguments = bundleOf(EMPLOYEE_SHIFT_DATA to shift)
        }
    }

    /**
     * Each delegate turns a row interaction into a UI event; the radio id is mapped back with
     * RadioButtonType.of, so ids in the list must be RadioButtonType ids.
     */
    private val adapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            radioItemAdapterDelegate { id ->
                postEvent(EditShiftUIEvent.RadioChecked(RadioButtonType.of(id)))
            },
            checkableItemAdapterDelegate {
                postEvent(EditShiftUIEvent.InStoreChecked)
            },
            timeChoiceItemDelegate(
                {
                    postEvent(EditShiftUIEvent.TimeFromClick)
                },
                {
                    postEvent(EditShiftUIEvent.TimeUntilClick)
                }
            ),
        )
    }

    override fun setViewModel(): BaseViewModel<EditShiftUIEvent, EditShiftUIState, EditShiftRouteEvent, *> =
        getViewModel<EditShiftViewModel>()

    /**
     * Only the inflater is used; the container and attachToRoot arguments are ignored.
     */
    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentEditShiftBottomSheetBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            itemsRv.adapter = adapter
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()

        // Without arguments or a parcelable under EMPLOYEE_SHIFT_DATA, no Init event is posted.
        arguments?.let { bundle ->
            bundle.getParcelable<EmployeeShift>(EMPLOYEE_SHIFT_DATA)?.let { shiftEdit ->
                postEvent(EditShiftUIEvent.Init(shiftEdit))
            }
        }
    }

    /**
     * Dismisses any sheet of this class already shown under TAG, so repeated calls leave one sheet
     * on screen.
     */
    fun show(manager: FragmentManager) {
        (manager.findFragmentByTag(TAG) as? EditShiftBottomSheet)?.dismiss()
        show(manager, TAG)
    }

    override fun handleUiData(data: EditShiftUIState) {
        // Null items leave the current list as it is, so a state with only footer changes does not
        // clear the rows.
        data.items?.let { newItems ->
            adapter.setItems(newItems)
        }

        // Any button id other than SAVE or CLOSE depends on what FooterButtonType.of does with it.
        data.footerData?.let { footer ->
            binding.footerView.setup(footer) { buttonId ->
                when (FooterButtonType.of(buttonId)) {
                    FooterButtonType.SAVE -> postEvent(EditShiftUIEvent.Save)
                    FooterButtonType.CLOSE -> postEvent(EditShiftUIEvent.Close)
                }
            }
        }
    }

    /**
     * The pair is hour then minute; cancelling the picker does nothing.
     */
    private fun showTimePicker(time: Pair<Int, Int>, selectedAction: (Int, Int) -> Unit) {
        requireActivity().showTimePicker(time.first, time.second, {  hour, minute ->
            selectedAction(hour, minute)
        }, {})
    }

    override fun handleRouteEvent(event: EditShiftRouteEvent) {
        when (event) {
            is EditShiftRouteEvent.Close -> dismiss()

            is EditShiftRouteEvent.Save -> {
                // The result is set before dismiss, so it is delivered even though the sheet
                // closes right away.
                setFragmentResult(RESULT_KEY, Bundle().apply {
                    putParcelable(EDIT_SHIFT_RESULT_KEY, event.editShiftResult)
                })
                dismiss()
            }

            is EditShiftRouteEvent.ShowTimeFromPicker -> {
                // The chosen time returns as an event rather than being applied here, so the view
                // model owns the new value.
                showTimePicker(event.time) { hour, minute ->
                    postEvent(EditShiftUIEvent.TimeFromSelected(hour, minute))
                }
            }

            is EditShiftRouteEvent.ShowTimeUntilPicker -> {
                showTimePicker(event.time) { hour, minute ->
                    postEvent(EditShiftUIEvent.TimeUntilSelected(hour, minute))
                }
            }
        }
    }
}
