/*
 * Adds the performance detail table's entries to a lazy list, chosen by the current table state: a
 * padded shimmer while loading, an error stub, the filter chip above an empty stub, or the filter
 * chip followed by content the caller supplies. Retry buttons call onRefresh and the chip calls
 * onOpenFilter, so reloading and filtering stay with the caller.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableGridShimmer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.analytics.common.ui.FilterChipBlock
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.component.PerformanceTableState

fun LazyListScope.performancePerformanceDetailTableBlock(
    tableState: PerformanceTableState,
    onRefresh: () -> Unit,
    onOpenFilter: () -> Unit,
    filterName: String,
    content: (content: PerformanceTableState.Content) -> Unit,
) = when (tableState) {
    is PerformanceTableState.Loading -> item {
        TableGridShimmer(
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m16,
                end = HaloTheme.spacings.m16,
                bottom = HaloTheme.spacings.m12,
            ),
        )
    }

    is PerformanceTableState.Error -> item {
        ErrorStub(onRetryButtonClick = onRefresh)
    }

    is PerformanceTableState.Empty -> item {
        // The chip and the empty stub share one item, so they are laid out and scrolled as a
        // single list entry.
        FilterChipBlock(
            onClickGroupSelect = { onOpenFilter() },
            modifier = Modifier.padding(
                top = HaloTheme.spacings.m4,
                bottom = HaloTheme.spacings.m8,
            ),
            textGroupSelected = filterName,
        )
        EmptyDataStub(onRetryButtonClick = onRefresh)
    }

    is PerformanceTableState.Content -> {
        item {
            FilterChipBlock(
                onClickGroupSelect = { onOpenFilter() },
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m4,
                    bottom = HaloTheme.spacings.m8,
                ),
                textGroupSelected = filterName,
            )
        }
        // This is called directly while the list is being built, not inside an item, so the caller
        // can add its own items after the chip.
        content(tableState)
    }
}
