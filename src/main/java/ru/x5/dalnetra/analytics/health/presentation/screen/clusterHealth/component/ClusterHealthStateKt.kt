/*
 * Extension helpers that return a copied ClusterHealthState in which one sub-state is replaced by
 * a caller-supplied function's result.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthTableUI

internal const val DEFAULT_PAGE_SIZE = 30

internal fun ClusterHealthState.updateTable(
    update: (ClusterHealthTableState) -> ClusterHealthTableState
): ClusterHealthState = copy(tableState = update(tableState))

internal fun ClusterHealthState.updateFilters(
    update: (ClusterHealthFilterState) -> ClusterHealthFilterState
): ClusterHealthState = copy(filterState = update(filterState))

// Applies the transform only when the table already has content
internal fun ClusterHealthState.updateTableContent(
    transform: (ClusterHealthTableUI) -> ClusterHealthTableUI
): ClusterHealthState = updateTable {
    if (it is ClusterHealthTableState.Content) {
        // Only data is replaced, and currentBlock carries over from the old Content.
        it.copy(data = transform(it.data))
    } else {
        it
    }
}

/**
 * Only the table counts here, so an error elsewhere gives false.
 */
internal fun ClusterHealthState.isSomeError(): Boolean {
    return tableState is ClusterHealthTableState.Error
}
