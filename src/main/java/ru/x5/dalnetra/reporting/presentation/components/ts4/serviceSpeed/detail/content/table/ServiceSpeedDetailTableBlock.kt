/*
 * Adds lazy-list items for the service-speed detail table according to its state. Loading and
 * Error each add one stub item and no date picker. Empty and Content both add a date picker item
 * first. Empty then adds an empty-data stub, while Content passes the state to the content lambda.
 * Any items that lambda adds to this scope come after the picker.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingStub
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.ui.DatePickerSection
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component.ServiceSpeedDetailTableState

internal fun LazyListScope.serviceSpeedDetailTableBlock(
    tableState: ServiceSpeedDetailTableState,
    onRefresh: () -> Unit,
    dateFrom: LocalDate?,
    dateTo: LocalDate?,
    onOpenPeriod: () -> Unit,
    content: (content: ServiceSpeedDetailTableState.Content) -> Unit,
) {
    when (tableState) {
        is ServiceSpeedDetailTableState.Loading -> item { LoadingStub() }
        is ServiceSpeedDetailTableState.Error -> item { ErrorStub(onRetryButtonClick = onRefresh) }
        is ServiceSpeedDetailTableState.Empty -> {
            // The picker stays above the empty stub so onOpenPeriod is still reachable when the
            // chosen period has no data.
            datePicker(dateFrom, dateTo, onOpenPeriod)
            // Retry here calls the same onRefresh as the error stub.
            item { EmptyDataStub(onRetryButtonClick = onRefresh) }
        }

        is ServiceSpeedDetailTableState.Content -> {
            datePicker(dateFrom, dateTo, onOpenPeriod)
            // Runs after the picker item is added, so the table content follows it.
            content(tableState)
        }
    }
}

/**
 * Null dates are passed unchanged to DatePickerSection.
 */
private fun LazyListScope.datePicker(
    dateFrom: LocalDate?,
    dateTo: LocalDate?,
    onOpenPeriod: () -> Unit
) = item {
    // The bottom padding spaces the picker from the item added after it.
    DatePickerSection(
        dateFrom = dateFrom,
        dateTo = dateTo,
        onOpenPeriod = onOpenPeriod,
        modifier = Modifier.padding(bottom = HaloTheme.spacings.m8),
    )
}
