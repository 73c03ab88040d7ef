/*
 * Builds the lazy-list items for a detail table. An optional filter header item comes first. After
 * it come the items for the current table state: a loading table, an error or empty stub whose
 * retry calls onRefresh, or whatever the content callback adds. The filter header holds a period
 * button and a two-tab switch whose selection mirrors isCompleted. Every tap only goes out through
 * the callbacks, so the period text and the completed flag live with the caller and must be passed
 * back in to change what is shown.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabCell
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabs
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component.LocalInventoryTableState

/**
 * The order of calls sets the order of list items, so the filter header always comes before any
 * table item.
 */
fun LazyListScope.localInventoryDetailTableBlock(
    needShowFilters: Boolean,
    tableState: LocalInventoryTableState,
    periodText: String,
    isCompleted: Boolean,
    onRefresh: () -> Unit,
    onPeriodFilterClick: () -> Unit,
    onCompleteFilterClick: (Boolean) -> Unit,
    content: (LocalInventoryTableState.Content) -> Unit
) {
    // When needShowFilters is false, no header item is added at all, so the state items start the
    // list.
    if (needShowFilters) {
        item {
            FiltersLocalInventory(
                periodText = periodText,
                isCompleted = isCompleted,
                onPeriodFilterClick = onPeriodFilterClick,
                onCompleteFilterClick = onCompleteFilterClick
            )
        }
    }
    // Error and Empty share onRefresh as their retry action. For Content, this function adds no
    // item itself; table rows appear only if the content callback adds them.
    when (tableState) {
        is LocalInventoryTableState.Loading -> lazyLoadingTable()

        is LocalInventoryTableState.Error -> lazyErrorStub(onRetryButtonClick = onRefresh)
        is LocalInventoryTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRefresh)
        is LocalInventoryTableState.Content -> content(tableState)
    }
}

/**
 * Emits the period button and the tab row as two sibling elements with no shared container, inside
 * the single item above.
 */
@Composable
private fun FiltersLocalInventory(
    periodText: String,
    isCompleted: Boolean,
    onPeriodFilterClick: () -> Unit,
    onCompleteFilterClick: (isCompleted: Boolean) -> Unit
) {
    Box(
        Modifier
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(vertical = HaloTheme.spacings.m12),
        contentAlignment = Alignment.TopStart

    ) {
        SelectionListButton(
            onClick = onPeriodFilterClick,
            text = periodText,
            modifier = Modifier.height(44.dp)
        )
    }

    // Index 1 when completed and 0 otherwise, matching the order of the two cells below: the
    // not-completed cell is first.
    HaloAccentTabs(
        selectedTabIndex = if (isCompleted) 1 else 0,
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(bottom = HaloTheme.spacings.m10)
    ) {
        // Each cell reports a fixed value even when it is already selected, so a tap on the active
        // tab still calls onCompleteFilterClick.
        HaloAccentTabCell(
            selected = !isCompleted,
            onClick = { onCompleteFilterClick(false) }
        ) {
            Text(text = "Разница не сдана")
        }

        HaloAccentTabCell(
            selected = isCompleted,
            onClick = { onCompleteFilterClick(true) }
        ) {
            Text(text = "Разница сдана")
        }
    }
}
