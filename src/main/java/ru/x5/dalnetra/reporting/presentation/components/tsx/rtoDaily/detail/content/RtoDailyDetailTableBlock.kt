/*
 * Adds the lazy-list items for the RTO daily detail table, chosen by the current table state.
 * Loading shows only a loading table, and Error shows only an error stub with retry. Empty and
 * Content both start with a period picker item. Empty then adds an empty-data stub, while Content
 * adds a common info item and then calls the caller's content callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.content

import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_detail_rto_period
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingTable
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.ui.DatePickerSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component.RtoDailyTableState

fun LazyListScope.rtoDailyDetailTableBlock(
    tableState: RtoDailyTableState,
    dateFrom: LocalDate?,
    dateTo: LocalDate?,
    onRefresh: () -> Unit,
    onOpenPeriod: () -> Unit,
    content: (RtoDailyTableState.Content) -> Unit,
) {
    // Only Empty and Content emit the period picker, so no period is shown while loading or after
    // an error.
    when (tableState) {
        is RtoDailyTableState.Loading -> {
            item {
                LoadingTable()
            }
        }

        is RtoDailyTableState.Error -> item {
            // Retrying from the error stub calls the same onRefresh the caller passes for
            // reloading.
            ErrorStub(
                onRetryButtonClick = { onRefresh() }
            )
        }

        is RtoDailyTableState.Empty -> {
            rtoDailyDetailTableBlockDatePicker(
                dateFrom = dateFrom,
                dateTo = dateTo,
                onOpenPeriod = onOpenPeriod,
            )
            // The empty stub sits below the picker, so the user can change the period or retry
            // through onRefresh.
            item {
                EmptyDataStub(
                    onRetryButtonClick = onRefresh
                )
            }
        }

        is RtoDailyTableState.Content -> {
            rtoDailyDetailTableBlockDatePicker(
                dateFrom = dateFrom,
                dateTo = dateTo,
                onOpenPeriod = onOpenPeriod,
            )
            item { CommonInfo() }
            // This is called last, after the picker and info items are added, so any items it adds
            // come after them.
            content(tableState)
        }
    }
}

/**
 * Wraps DatePickerSection in a single item titled with the RTO period string and passes dateFrom,
 * dateTo and onOpenPeriod through unchanged.
 */
private fun LazyListScope.rtoDailyDetailTableBlockDatePicker(
    dateFrom: LocalDate?,
    dateTo: LocalDate?,
    onOpenPeriod: () -> Unit,
) {
    item {
        DatePickerSection(
            dateFrom = dateFrom,
            dateTo = dateTo,
            title = stringResource(Res.string.rto_daily_detail_rto_period),
            onOpenPeriod = onOpenPeriod
        )
    }
}
