/*
 * Shows a bottom sheet of checkable statuses and returns the chosen ids and a filter title to its
 * caller. Ids chosen earlier arrive as an int array in the arguments and are sent to the view
 * model as Load when the sheet is shown. Every state from the view model refills the list and
 * rebinds the footer. A tick on a row is forwarded as StatusClick. Save goes to the view model,
 * and only its Finish route event publishes the fragment result and closes the sheet.
 */
package ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.shopEquipment.databinding.StatusesBottomSheetBinding
import ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.adapter.checkableStatusItemDelegate
import ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.model.StatusesBottomSheetRouteEvent
import ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.model.StatusesBottomSheetUIEvent
import ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.model.StatusesBottomSheetUIState
import ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.model.StatusesBottomSheetViewModel

internal class StatusesBottomSheet : BaseMVIBottomSheetDialog<
    StatusesBottomSheetUIEvent,
    StatusesBottomSheetUIState,
    StatusesBottomSheetRouteEvent,
    StatusesBottomSheetBinding
    >() {

    // Built on first use; the delegates cover separators, checkable status rows, titles and an
    // empty-data row, and a row toggle forwards its id and checked flag.
    private val filterAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            checkableStatusItemDelegate { id, isChecked ->
                postEvent(StatusesBottomSheetUIEvent.StatusClick(id, isChecked))
            },
            titleAdapterDelegate(),
            emptyDataAdapterDelegate()
        )
    }

    override fun setViewModel(): BaseViewModel<StatusesBottomSheetUIEvent, StatusesBottomSheetUIState, StatusesBottomSheetRouteEvent, *> {
        return getViewModel<StatusesBottomSheetViewModel>()
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): StatusesBottomSheetBinding {
        // Inflated from the inflater alone; container and attachToRoot are not passed on.
        return StatusesBottomSheetBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached once the view exists, so later states only swap its items.
        binding.itemsRv.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = filterAdapter
        }
    }

    override fun onShow() {
        super.onShow()
        // With no arguments no Load is posted at all, while arguments without the key give Load
        // with an empty list, as newInstance(null) does.
        arguments?.let {
            val filterItems = it.getIntArray(FILTER_STATUS_ITEMS_KEY)?.toList() ?: emptyList()
            postEvent(StatusesBottomSheetUIEvent.Load(filterItems))
        }
    }

    override fun handleUiData(data: StatusesBottomSheetUIState) {
        super.handleUiData(data)

        // A state with null items leaves the current list shown.
        data.items?.let {
            filterAdapter.setItems(it)
        }

        // Button 0 saves the chosen statuses, button 1 closes the sheet
        binding.footerView.setup(data.footerData) { buttonId ->
            when (buttonId) {
                // Save does not close the sheet itself; closing waits for the Finish route event.
                0 -> postEvent(StatusesBottomSheetUIEvent.SaveStatus)

                // Closing here publishes no result, and any other button id is ignored.
                1 -> dismiss()
            }
        }
    }

    override fun handleRouteEvent(event: StatusesBottomSheetRouteEvent) {
        return when (event) {
            is StatusesBottomSheetRouteEvent.Finish -> {
                // Callers listen under STATUSES_RESULT_KEY and read the ids and title under the
                // two result keys below.
                setFragmentResult(
                    requestKey = STATUSES_RESULT_KEY,
                    result = Bundle().apply {
                        putIntArray(
                            STATUSES_FILTER_ITEMS_RESULT_KEY,
                            event.chosenStatuses.toIntArray()
                        )
                        putString(
                            STATUSES_FILTER_TITLE_RESULT_KEY,
                            event.statusFilterTitle
                        )
                    }
                )
                // Dismissed only after the result is set, so the listener receives it.
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Used only for the arguments bundle, while the result keys are public for callers.
         */
        private const val FILTER_STATUS_ITEMS_KEY = "filter_items_key"

        const val STATUSES_RESULT_KEY = "StatusesFilterBottomSheetDialogResultKey"
        const val STATUSES_FILTER_ITEMS_RESULT_KEY = "StatusesFilterItemsResultKey"
        const val STATUSES_FILTER_TITLE_RESULT_KEY = "StatusesFilterTitleResultKey"

        /**
         * A null list leaves the key out, and onShow then loads an empty selection.
         */
        fun newInstance(choseStatusItems: List<Int>? = null): StatusesBottomSheet {
            return StatusesBottomSheet().apply {
                arguments = Bundle().apply {
                    choseStatusItems?.let {
                        putIntArray(FILTER_STATUS_ITEMS_KEY, it.toIntArray())
                    }
                }
            }
        }

        /**
         * Builds the same sheet as newInstance; the result still goes out through
         * setFragmentResult.
         */
        fun newInstanceForResult(choseStatusItems: List<Int>? = null): StatusesBottomSheet {
            return newInstance(choseStatusItems)
        }
    }
}
