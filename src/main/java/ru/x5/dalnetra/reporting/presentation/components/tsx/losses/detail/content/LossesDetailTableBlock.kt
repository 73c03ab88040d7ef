/*
 * Adds lazy-list items for the losses detail table according to its state: a single item with a
 * stub for loading, error or empty, and for content a date range row followed by whatever the
 * caller's content lambda adds. Refresh, opening the period picker and drawing the table itself
 * are all left to the callbacks the caller passes in.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.content

import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingStub
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.ui.DatePickerSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component.LossesTableState

@Suppress("FunctionName", "UseRemember")
internal fun LazyListScope.lossesDetailTableBlock(
    tableState: LossesTableState,
    dateFrom: LocalDate?,
    dateTo: LocalDate?,
    onRefresh: () -> Unit,
    onOpenPeriod: () -> Unit,
    content: (LossesTableState.Content) -> Unit,
) {
    when (tableState) {
        is LossesTableState.Loading -> item {
            LoadingStub()
        }

        is LossesTableState.Error -> item {
            ErrorStub(
                onRetryButtonClick = { onRefresh() },
            )
        }

        is LossesTableState.Empty -> item {
            // Empty still shows the period picker so another range can be chosen, but puts it in
            // the same item as the empty stub and without the bottom padding used for content.
            DatePickerSection(
                dateFrom = dateFrom,
                dateTo = dateTo,
                onOpenPeriod = onOpenPeriod,
            )
            EmptyDataStub(
                onRetryButtonClick = onRefresh
            )
        }

        is LossesTableState.Content -> {
            item {
                DatePickerSection(
                    dateFrom = dateFrom,
                    dateTo = dateTo,
                    onOpenPeriod = onOpenPeriod,
                    modifier = Modifier.padding(
                        bottom = HaloTheme.spacings.m8,
                    ),
                )
            }
            // Called outside any item block, so the lambda adds its own items to this
            // LazyListScope below the date row.
            content(tableState)
        }
    }
}
