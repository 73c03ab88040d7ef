/*
 * Builds the two header rows of the main-indicators detail table, each a map from every
 * MainIndicatorsUIColumns entry to a cell with that row's title and an optional sort marker.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state

import ru.x5.dalnetra.reporting.domain.utils.SortDirection
import ru.x5.dalnetra.reporting.presentation.components.common.mapper.toUISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableHeaderCellUIState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableHeaderRowUIState

internal fun mainIndicatorsDetailTableHeaders(
    sortedColumn: MainIndicatorsUIColumns? = null,
    sortDirection: SortDirection = SortDirection.DEFAULT,
): List<TableHeaderRowUIState<MainIndicatorsUIColumns>> {
    // Row indices 0 and 1 pick items from each column's titleResource list, and getOrNull yields a
    // null title if a list is shorter.
    return (0..1).map { rowIndex ->
        TableHeaderRowUIState(
            MainIndicatorsUIColumns.entries.associateWith {
                TableHeaderCellUIState(
                    it.titleResource.getOrNull(rowIndex),
                    when {
                        // A column gets a marker only in the row equal to its sortIndicatorRow's
                        // rowIndex, so a column with no sortIndicatorRow has null in both rows.
                        // For example, with sortedColumn = WeekSum and DESC, WeekSum shows DESC
                        // there and every other column shows DEFAULT.
                        it.sortIndicatorRow?.rowIndex != rowIndex -> null
                        sortedColumn == null -> UISortOrder.DEFAULT
                        it == sortedColumn -> sortDirection.toUISortOrder()
                        else -> UISortOrder.DEFAULT
                    }
                )
            }
        )
    }
}
