/*
 * Builds and holds the position list UI state from positions grouped by filter, and supplies the
 * texts the view model puts in dialogs and the snackbar. update replaces only the list data, and
 * highlight replaces only the highlighted PLU. Each writes state and returns it for the view model
 * to post.
 */
package ru.x5.mrm.innerMarking.ui.positionList

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.innerMarking.domain.model.InnerMarkingReceiptPosition
import ru.x5.mrm.innerMarking.ui.model.mapper.UiInnerMarkingReceiptPositionMapper
import ru.x5.mrm.innerMarking.ui.positionList.model.InnerMarkingPositionListUIState
import ru.x5.mrm.innerMarking.ui.positionList.model.PositionFilterType
import ru.x5.mrm.innerMarking.ui.positionList.model.UiPositionFilter
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class InnerMarkingPositionListStateManager(
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<InnerMarkingPositionListUIState>() {

    /**
     * The current state; update and highlight both copy from it, so the field set by one survives
     * a call to the other.
     */
    override var state: InnerMarkingPositionListUIState = InnerMarkingPositionListUIState()

    /**
     * Texts used in the view model's dialogs, confirmation buttons and snackbar, read through the
     * resource delegate.
     */
    val warning by resourceDelegate.lazyString(R.string.warning)
    val productNotFoundGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val hasUnmarkedProductsPleaseScanLeftProducts by resourceDelegate.lazyString(R.string.has_unmarked_products_please_scan_left_products)
    val scanProductFromThisReceipt by resourceDelegate.lazyString(R.string.scan_product_from_this_receipt)
    val productNotInReceipt by resourceDelegate.lazyString(R.string.product_not_in_receipt)
    val markBinded by resourceDelegate.lazyString(R.string.mark_binded)
    val allProductsAreMarkedWantToMarkOver by resourceDelegate.lazyString(R.string.all_products_are_marked_want_to_mark_over)
    val yes by resourceDelegate.lazyString(R.string.yes)
    val no by resourceDelegate.lazyString(R.string.no)

    /** Обновляет состояние в зависимости от переданных данных */
    fun update(
        filteredPositions: Map<PositionFilterType, List<InnerMarkingReceiptPosition>>,
        selectedFilter: PositionFilterType,
        isLoadingError: Boolean = false
    ): InnerMarkingPositionListUIState {
        // Error wins over everything else, and Empty is chosen only when the map has no entries. A
        // filter whose list is empty still gives Success, and the screen then shows its own empty
        // item.
        val data = when {
            isLoadingError -> InnerMarkingPositionListUIState.UiPositionListData.Error
            filteredPositions.values.isEmpty() -> InnerMarkingPositionListUIState.UiPositionListData.Empty
            else -> {
                // The selected filter's positions become the visible list; a selected filter
                // missing from the map gives an empty list.
                val selectedPositions = filteredPositions[selectedFilter]
                val uiSelectedPositions = selectedPositions?.map(UiInnerMarkingReceiptPositionMapper::invoke)?.toMutableStateList()
                    ?: mutableStateListOf()

                // One chip per map entry, in map order, each counting its own positions and
                // checked when its key is the selected filter. For example, ALL with 5 positions
                // gives a chip with count 5.
                val positionFilters = filteredPositions.entries
                    .map { mapUiPositionFilter(it, selectedFilter) }
                    .toMutableStateList()

                InnerMarkingPositionListUIState.UiPositionListData.Success(uiSelectedPositions, positionFilters)
            }
        }

        // Only the list data is replaced; the highlighted PLU from an earlier highlight call is kept.
        state = state.copy(positionListData = data)

        return state
    }

    private fun mapUiPositionFilter(
        entry: Map.Entry<PositionFilterType, List<InnerMarkingReceiptPosition>>,
        selectedFilter: PositionFilterType
    ) = UiPositionFilter(
        type = when (entry.key) {
            PositionFilterType.ALL -> UiPositionFilter.Type.ALL
            PositionFilterType.NOT_MARKED -> UiPositionFilter.Type.NOT_MARKED
            PositionFilterType.MARKED -> UiPositionFilter.Type.MARKED
        },
        count = entry.value.size,
        isSelected = entry.key == selectedFilter,
    )

    /** Устанавливает хайлайт на позицию по переданному plu */
    fun highlight(plu: String?):InnerMarkingPositionListUIState {
        state = state.copy(highlightPositionPlu = plu)
        return state
    }
}
