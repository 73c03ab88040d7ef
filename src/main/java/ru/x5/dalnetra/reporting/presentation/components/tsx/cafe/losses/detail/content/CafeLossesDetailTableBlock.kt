/*
 * Lays out the detail table area of the cafe losses screen: an optional period filter button on
 * top, then one body picked from the table state. The loading, error and empty states use shared
 * stubs. The error and empty stubs both call the same refresh callback. The content state goes to
 * the caller's slot with a weight modifier, so it fills the height left in the column.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingTable
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component.CafeLossesTableState

@Composable
fun CafeLossesDetailTableBlock(
    modifier: Modifier = Modifier,
    tableState: CafeLossesTableState,
    needShowFilters: Boolean,
    periodText: String,
    onRefresh: () -> Unit,
    onPeriodFilterClick: () -> Unit,
    content: @Composable (CafeLossesTableState.Content, Modifier) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The filter row appears only when needShowFilters is true; otherwise the table body
        // starts at the top of the column.
        if (needShowFilters) {
            Box(
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .padding(vertical = HaloTheme.spacings.m12),
                contentAlignment = Alignment.TopStart
            ) {
                // The button is fixed at 44dp high and shows periodText as its label.
                SelectionListButton(
                    text = periodText,
                    onClick = onPeriodFilterClick,
                    modifier = Modifier.height(44.dp)
                )
            }
        }

        // Error and Empty both offer a retry button that calls onRefresh, so the caller reloads
        // the same way from either state.
        when (tableState) {
            is CafeLossesTableState.Loading -> LoadingTable()

            is CafeLossesTableState.Error -> ErrorStub(
                onRetryButtonClick = onRefresh
            )

            is CafeLossesTableState.Empty -> EmptyDataStub(
                onRetryButtonClick = onRefresh
            )

            is CafeLossesTableState.Content -> {
                // Modifier.weight(1f) can only be built inside the Column's scope, so it is
                // created here and passed to the slot, which must apply it to fill the space below
                // the filter.
                content(
                    tableState,
                    Modifier.weight(1f)
                )
            }
        }
    }
}
