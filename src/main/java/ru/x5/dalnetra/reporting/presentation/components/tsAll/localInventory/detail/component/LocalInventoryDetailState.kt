/*
 * Holds the whole screen state of the local inventory detail component as one immutable value,
 * made of table, header and filter sub-states plus flags. Table and header both start in Loading.
 * The helpers below each replace one sub-state by passing the current one through a function and
 * returning a copy of the whole state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryTableUi

private const val DEFAULT_PAGE_SIZE = 30

data class LocalInventoryDetailState(
    val tableState: LocalInventoryTableState = LocalInventoryTableState.Loading,
    val headerState: LocalInventoryHeaderState = LocalInventoryHeaderState.Loading,
    val filterState: LocalInventoryFilterState = LocalInventoryFilterState(),
    val widgetType: WidgetType = WidgetType.LOCAL_INVENTORY_TS5,
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState

/**
 * The receiver is never changed; callers must use the returned copy.
 */
internal fun LocalInventoryDetailState.updateHeader(
    update: (LocalInventoryHeaderState) -> LocalInventoryHeaderState
): LocalInventoryDetailState = copy(headerState = update(headerState))


internal fun LocalInventoryDetailState.updateFilters(
    update: (LocalInventoryFilterState) -> LocalInventoryFilterState
): LocalInventoryDetailState = copy(filterState = update(filterState))


internal fun LocalInventoryDetailState.updateTable(
    update: (LocalInventoryTableState) -> LocalInventoryTableState
): LocalInventoryDetailState = copy(tableState = update(tableState))


/**
 * Transforms the table data only while the table is Content; in any other state the table is kept
 * as it is, so a transform applied before content has loaded is dropped rather than deferred.
 */
internal fun LocalInventoryDetailState.updateTableContent(
    transform: (LocalInventoryTableUi) -> LocalInventoryTableUi
): LocalInventoryDetailState =
    updateTable { table ->
        if (table is LocalInventoryTableState.Content) {
            table.copy(data = transform(table.data))
        } else table
    }
