/*
 * A bottom sheet dialog that shows a checkable list of filter items and reports the user's choice
 * through posted UI events. On first show it posts Load with the filter type id and any preset
 * items taken from its arguments. Each row tap posts CheckItem, and every new state's list is
 * pushed into the adapter. Apply posts ApplyFilter with the same id. Route events then close the
 * dialog, and FinishForResult first hands the chosen items back as a fragment result.
 */
package ru.x5.mrm.filterDialog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.filterDialog.R
import ru.x5.mrm.filterDialog.databinding.FragmentFilterDialogBinding
import ru.x5.mrm.filterDialog.domain.model.FilterItem
import ru.x5.mrm.filterDialog.domain.model.FilterType
import ru.x5.mrm.filterDialog.ui.adapter.ItemDecoration
import ru.x5.mrm.filterDialog.ui.adapter.filterItemAdapterDelegate
import ru.x5.mrm.filterDialog.ui.model.FilterRouteEvent
import ru.x5.mrm.filterDialog.ui.model.FilterUIState
import ru.x5.mrm.filterDialog.ui.model.FilterUiEvent

class FilterMVIBottomSheetDialog :
    BaseMVIBottomSheetDialog<FilterUiEvent, FilterUIState, FilterRouteEvent, FragmentFilterDialogBinding>() {

    companion object {
        const val RESULT_KEY = "FilterBottomSheetDialogResultKey"
        const val FILTER_ITEMS_RESULT_KEY = "FilterItemsResultKey"
        private const val TAG = "FilterBottomSheetDialog"

        private const val FILTER_ID = "filter_id"
        private const val FILTER_ITEMS_KEY = "filter_items_key"

        /**
         * The type is stored as its int id. The items key is written only when a list is given, so
         * a later getParcelableArrayList returns null for it. The list is copied into an ArrayList
         * because the Bundle call takes that type.
         */
        fun newInstance(type: FilterType, filterItems: List<FilterItem>? = null) = FilterMVIBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putInt(FILTER_ID, type.id)
                if (filterItems != null) {
                    putParcelableArrayList(FILTER_ITEMS_KEY, ArrayList(filterItems))
                }
            }
        }

        /**
         * Same as newInstance, but the item list cannot be null, so Load always receives preset
         * items.
         */
        fun newInstanceForResult(type: FilterType, filterItems: List<FilterItem>) =
            newInstance(type, filterItems)
    }

    /**
     * Created lazily and kept in a field, so one adapter and its tap callback serve every view
     * created for this fragment. Each tap posts the requested checked state together with the row
     * position.
     */
    private val filterAdapter: DiffAdapter by lazy {
        DiffAdapter(
            filterItemAdapterDelegate { isCheck, position ->
                postEvent(FilterUiEvent.CheckItem(isCheck, position))
            }
        )
    }

    override fun setViewModel(): BaseViewModel<FilterUiEvent, FilterUIState, FilterRouteEvent, *> =
        getViewModel<FilterDialogViewModel>()

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentFilterDialogBinding {
        return FragmentFilterDialogBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelBtn.setOnClickListener { dismiss() }
        binding.applyBtn.setOnClickListener {
            // With no arguments nothing is posted. A missing id reads as 0 through getInt.
            arguments?.apply {
                postEvent(FilterUiEvent.ApplyFilter(getInt(FILTER_ID)))
            }

        }
        binding.filterListRv.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ItemDecoration(context.resources.getDimensionPixelOffset(R.dimen.filter_item_offset)))
            adapter = filterAdapter
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Reads the same arguments as Apply. Without preset items Load gets null.
        arguments?.apply {
            postEvent(FilterUiEvent.Load(getInt(FILTER_ID), getParcelableArrayList(FILTER_ITEMS_KEY)))
        }
    }

    override fun handleUiData(data: FilterUIState) {
        // A state with a null list leaves the rows already shown unchanged.
        data.filterList?.let { filterAdapter.setItems(it) }
    }

    fun show(manager: FragmentManager) {
        (manager.findFragmentByTag(TAG) as? FilterMVIBottomSheetDialog)?.dismiss()
        this.show(manager, TAG)
    }

    override fun handleRouteEvent(event: FilterRouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            is FilterRouteEvent.Finish -> {
                dismiss()
            }
            is FilterRouteEvent.FinishForResult -> {
                // The items are copied into an ArrayList under FILTER_ITEMS_RESULT_KEY. The result
                // is set before dismiss, so a listener registered for RESULT_KEY receives it.
                val result = Bundle().apply {
                    putParcelableArrayList(FILTER_ITEMS_RESULT_KEY, ArrayList(event.result))
                }
                setFragmentResult(RESULT_KEY, result)
                dismiss()
            }
        }
    }
}
