/*
 * Adds the positions part of a lazy list as separately keyed items. These are a header row, a row
 * of status filter chips, an optional select-all toggle, an empty-state item when nothing is
 * displayed, and one card per displayed product. Which optional pieces appear is read from flags
 * on the section state (showSort, showFilter, showSelectAllToggle, isFilterActive), so visibility
 * is decided by whoever builds that state. Clicks go straight out through the callbacks, with the
 * quantity callbacks bound to the card header's plu and selection bound to productId.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__filter_reset_button
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__filter_title
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__sort_title
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_clear_selection
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_empty_data
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_empty_data_accounted
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_empty_data_to_be_counted
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_filter_accounted
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_filter_all
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_filter_to_be_counted
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_go_to_all
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_positions
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_select_all
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card.LocalInventoryProductCard

/**
 * The task's positions: title with sort and filter, status chips with their counts, the
 * select-all toggle, then the product cards (or the empty text of the chosen chip). Quantity
 * callbacks take the product's plu, as the task component's intents do.
 */
internal fun LazyListScope.localInventoryPositionsSection(
    state: LocalInventoryPositionsSectionState,
    taskSubstatus: LocalInventoryTaskSubstatus,
    selectedSort: UiSortMode,
    modifier: Modifier = Modifier,
    onFilterClick: (UiProductStatusFilter) -> Unit,
    onGoToAllProductsClick: () -> Unit,
    onProductImageClick: (String) -> Unit,
    onProductHistoryClick: (String) -> Unit,
    onProductQuantityIncrement: (String) -> Unit,
    onProductQuantityDecrement: (String) -> Unit,
    onProductQuantityValueChange: (String, String) -> Unit,
    onProductClick: (String) -> Unit,
    onProductSelectionToggle: (String) -> Unit,
    onToggleAllProductSelection: () -> Unit,
    onSortClick: () -> Unit,
    onFilterProductClick: () -> Unit,
    onResetFilterClick: () -> Unit,
) {
    // Every item in a lazy list needs a unique key, so the fixed string keys here share one key
    // space with the productId keys of the cards below; a productId equal to one of these
    // constants would collide.
    item(key = POSITIONS_HEADER_KEY) {
        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the buttons leave over, which pushes the
            // sort and filter buttons to the end of the row.
            Text(
                text = stringResource(Res.string.local_inventory_positions),
                style = HaloTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )
            // The sort and filter buttons are independent: either, both or neither may show,
            // depending only on their own flags.
            if (state.showSort) {
                TextButton(onClick = onSortClick, modifier = Modifier.testTag("LocalInventoryTaskScreenContent_SortButton")) {
                    Text(stringResource(Res.string.local_inventory__sort_title))
                }
            }
            if (state.showFilter) {
                TextButton(onClick = onFilterProductClick, modifier = Modifier.testTag("LocalInventoryTaskScreenContent_FilterButton")) {
                    Text(stringResource(Res.string.local_inventory__filter_title))
                }
            }
        }
    }
    item(key = FILTER_CHIPS_KEY) {
        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // Chips are drawn in the order of uiFilterChipList, and a chip is marked selected when
            // its filter equals selectedProductStatusFilter, so the selection is driven entirely
            // by state and not by the click itself.
            state.uiFilterChipList.forEach { chip ->
                HaloFilterChipSingle(
                    selected = chip.filter == state.selectedProductStatusFilter,
                    onClick = { onFilterClick(chip.filter) },
                    modifier = Modifier.testTag("LocalInventoryTaskScreenContent_FilterChip_${chip.filter}"),
                ) {
                    // The label is the filter's title followed by a space and its count, for
                    // example the TO_BE_COUNTED title with a count of 4 renders as that title then
                    // "4".
                    Text("${stringResource(chip.filter.title())} ${chip.count}")
                }
            }
        }
    }
    // The toggle's action is the same in both cases; only the label changes, reading as
    // clear-selection while any product is selected and as select-all otherwise.
    if (state.showSelectAllToggle) {
        item(key = SELECT_ALL_KEY) {
            TextButton(onClick = onToggleAllProductSelection, modifier = modifier.padding(horizontal = HaloTheme.spacings.m8)) {
                Text(stringResource(if (state.hasSelectedProducts) Res.string.local_inventory_clear_selection else Res.string.local_inventory_select_all))
            }
        }
    }
    // The empty text depends on the selected chip, so an empty ACCOUNTED view reads differently
    // from a task with no products at all. The go-to-all button is offered only when a narrower
    // chip is chosen, and reset appears whenever a filter is active, regardless of the chip.
    if (state.displayedProducts.isEmpty()) {
        item(key = EMPTY_KEY) {
            Text(
                text = stringResource(state.selectedProductStatusFilter.emptyText()),
                modifier = modifier.padding(horizontal = HaloTheme.spacings.m8),
            )
            if (state.selectedProductStatusFilter != UiProductStatusFilter.ALL) {
                TextButton(onClick = onGoToAllProductsClick) { Text(stringResource(Res.string.local_inventory_go_to_all)) }
            }
            if (state.isFilterActive) {
                TextButton(onClick = onResetFilterClick) { Text(stringResource(Res.string.local_inventory__filter_reset_button)) }
            }
        }
    }
    // Keying by productId keeps each card's item state tied to its product when the list is
    // re-sorted or filtered. The image, history and product-click callbacks are passed through
    // unchanged, so the card supplies their argument, while the quantity lambdas capture plu and
    // selection captures productId here.
    items(state.displayedProducts, key = { it.productId }) { card ->
        val plu = card.headerState.plu
        LocalInventoryProductCard(
            state = card,
            modifier = modifier.padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
            onImageClick = onProductImageClick,
            onHistoryClick = onProductHistoryClick,
            onQuantityIncrement = { onProductQuantityIncrement(plu) },
            onQuantityDecrement = { onProductQuantityDecrement(plu) },
            onQuantityValueChange = { onProductQuantityValueChange(plu, it) },
            onProductClick = onProductClick,
            onSelectionToggle = { onProductSelectionToggle(card.productId) },
        )
    }
}

/**
 * Both mappers are exhaustive whens over the enum, so adding a filter value stops compilation
 * until it has a chip title here and an empty text below.
 */
private fun UiProductStatusFilter.title() = when (this) {
    UiProductStatusFilter.ALL -> Res.string.local_inventory_filter_all
    UiProductStatusFilter.TO_BE_COUNTED -> Res.string.local_inventory_filter_to_be_counted
    UiProductStatusFilter.ACCOUNTED -> Res.string.local_inventory_filter_accounted
}

private fun UiProductStatusFilter.emptyText() = when (this) {
    UiProductStatusFilter.ALL -> Res.string.local_inventory_empty_data
    UiProductStatusFilter.TO_BE_COUNTED -> Res.string.local_inventory_empty_data_to_be_counted
    UiProductStatusFilter.ACCOUNTED -> Res.string.local_inventory_empty_data_accounted
}

/**
 * These keys are used only for the fixed items of this section; product cards use their productId
 * instead.
 */
private const val POSITIONS_HEADER_KEY = "positionsHeader"
private const val FILTER_CHIPS_KEY = "filterChips"
private const val SELECT_ALL_KEY = "selectAll"
private const val EMPTY_KEY = "emptyPositions"
