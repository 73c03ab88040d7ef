/*
 * Shows the statistic filter as a bottom sheet whose list of titles, calendar, chips, separators,
 * headers and checkable items is driven by a view model through an MVI base class. newInstance
 * stores a DialogData in the arguments, and on first show it becomes an Init event. List and
 * footer actions become UI events posted to the view model, and each new state rebuilds the footer
 * and the list. A Finish route event packs the chosen chips, date and buttons into a fragment
 * result under RESULT_KEY and dismisses the sheet, which then runs the optional onDismiss
 * callback.
 */
package ru.x5.mrm.statistic.filter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.core.adapter.checkableItemAdapterDelegate
import ru.x5.mrm.core.adapter.headerAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.localDelegates.statistic.calendarAdapterDelegate
import ru.x5.mrm.core.adapter.localDelegates.statistic.chipsAdapterDelegate
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.ChipData
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.statistic.databinding.FragmentStatisticFilterBottomSheetBinding
import ru.x5.mrm.statistic.filter.model.FooterButtonType
import ru.x5.mrm.statistic.filter.model.StatisticFilterRouteEvent
import ru.x5.mrm.statistic.filter.model.StatisticFilterUIEvent
import ru.x5.mrm.statistic.filter.model.StatisticFilterUIState
import java.util.Date

class StatisticFilterBottomSheet :
    BaseMVIBottomSheetDialog<StatisticFilterUIEvent, StatisticFilterUIState, StatisticFilterRouteEvent, FragmentStatisticFilterBottomSheetBinding>() {

    /**
     * Set only through show(manager, onDismiss). It lives in memory and not in the arguments, so a
     * fragment the framework recreates starts with it null.
     */
    private var onDismiss: (() -> Unit)? = null

    override fun setViewModel() = getViewModel<StatisticFilterViewModel>()
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        FragmentStatisticFilterBottomSheetBinding.inflate(inflater)


    /**
     * Built once per fragment instance. Each delegate callback posts the matching UI event: a
     * calendar or typed date change, a chip id with its checked state, or a checked checkbox.
     */
    private val rvAdapter by mainLazy {
        DiffAdapter(
            titleAdapterDelegate(),
            calendarAdapterDelegate(
                calendarDateChanged = { postEvent(StatisticFilterUIEvent.CalendarDateChanged(it)) },
                inputDateChanged = { postEvent(StatisticFilterUIEvent.InputDateChanged(it)) }
            ),
            chipsAdapterDelegate { id, isChecked ->
                postEvent(StatisticFilterUIEvent.OnChipChecked(id, isChecked))
            },
            separatorAdapterDelegate(),
            headerAdapterDelegate(),
            checkableItemAdapterDelegate { postEvent(StatisticFilterUIEvent.OnCheckBoxChecked(it)) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on every view creation, so a recreated view reuses the same adapter.
        binding.listRv.adapter = rvAdapter
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Nothing is posted if the arguments or the DATA_KEY entry are missing. Each chip and
        // button is passed as its copy() rather than the instance held in the arguments.
        arguments?.getParcelable<DialogData>(DATA_KEY)?.let {
            postEvent(
                StatisticFilterUIEvent.Init(
                    chipsTitle = it.chipsTitle,
                    chips = it.chips?.map { chip -> chip.copy() },
                    isCalendarShown = it.isCalendarShown,
                    creationDate = it.creationDate,
                    multiChoiceTitle = it.multiChoiceTitle,
                    multiChoiceData = it.multiChoiceData?.map { button -> button.copy() }
                )
            )
        }
    }

    override fun handleUiData(data: StatisticFilterUIState) {
        super.handleUiData(data)
        // The footer is set up again for each state that has footerData. The clicked id is matched
        // against the CANCEL and APPLY ids, and any other id is ignored.
        data.footerData?.let {
            binding.footerView.setup(it) { buttonId ->
                when (buttonId) {
                    FooterButtonType.CANCEL.id -> {
                        postEvent(StatisticFilterUIEvent.Cancel)
                    }
                    FooterButtonType.APPLY.id -> {
                        postEvent(StatisticFilterUIEvent.Apply)
                    }
                }
            }
        }
        // A null adapterData leaves the list as it is.
        data.adapterData?.let { rvAdapter.setItems(it) }
    }


    override fun handleRouteEvent(event: StatisticFilterRouteEvent) {
        super.handleRouteEvent(event)
        // The trailing let makes the when an expression, so for a sealed or enum subject the
        // compiler requires a branch for every case.
        when (event) {
            is StatisticFilterRouteEvent.Finish -> {
                // The result is published first, and then the sheet closes.
                setResult(
                    filterStates = event.states,
                    creationDate = event.creationDate,
                    multiChoiceButtons = event.multiChoiceButtons
                )
                dismiss()
            }
        }.let { }
    }

    private fun setResult(
        filterStates: List<ChipData>?,
        creationDate: Date?,
        multiChoiceButtons: List<ButtonData>?
    ) {
        val result = Bundle().apply {
            // Null and empty lists are both left out, so a reader sees the key missing in either
            // case.
            if (filterStates.isNullOrEmpty().not()) {
                putParcelableArrayList(RESULT_CHIPS_KEY, ArrayList(filterStates!!))
            }
            creationDate?.let {
                // The date is stored as a one-element array of epoch milliseconds, so Date(1000)
                // becomes [1000]. The key is missing when the date is null.
                putLongArray(RESULT_CREATION_DATE_KEY, longArrayOf(it.time))
            }
            if (multiChoiceButtons.isNullOrEmpty().not()) {
                putParcelableArrayList(RESULT_MULTI_CHOICE_BUTTONS, ArrayList(multiChoiceButtons!!))
            }
        }

        // Delivered to the listener registered for RESULT_KEY on the parent FragmentManager.
        setFragmentResult(RESULT_KEY, result)
    }

    fun show(manager: FragmentManager, onDismiss: (() -> Unit)? = null) {
        (manager.findFragmentByTag(TAG) as? StatisticFilterBottomSheet)?.dismiss()
        this.onDismiss = onDismiss
        show(manager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, whether it follows Finish or the user closing the sheet.
        onDismiss?.invoke()
    }

    companion object {
        const val RESULT_KEY = "StatisticFilterBottomSheetResult"
        const val RESULT_CHIPS_KEY = "resultChips"
        const val RESULT_CREATION_DATE_KEY = "resultCreationDate"
        const val RESULT_MULTI_CHOICE_BUTTONS = "resultButtons"
        private const val TAG = "StatisticFilterBottomSheet"
        private const val DATA_KEY = "data"
        /**
         * This is the only place that fills DATA_KEY. A sheet built another way posts no Init
         * event.
         */
        fun newInstance(dialogData: DialogData) = StatisticFilterBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable(DATA_KEY, dialogData)
            }
        }
    }
}
