/*
 * Turns the state of an expanded table row into sub-rows, each a list of cell contents. Loading
 * gives a shimmer placeholder sub-table, while Error and Empty share one empty-state row; both are
 * sized by TABLE_SIZE. Content maps each employee item to three cells: title, number of sales and
 * sum of sales. Each content cell builds its locator from the row and column indices the table
 * passes in, plus a fixed nesting level, and every content cell uses the surfaceContainerLow
 * background.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.content.table

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.shimmerLoadingSubTable
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.emptyStateRow
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component.ExpandedRowState
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoEmployeeItemUi

/** Возвращает строки для расширенной строки в зависимости от её состояния. */
internal fun createExpandedRows(
    state: ExpandedRowState,
    widgetType: WidgetType = WidgetType.PROMO_TS5,
): List<List<CellContentInfo>> = when (state) {
    // The placeholder width comes from TABLE_SIZE, which equals the three cells each content row
    // builds.
    ExpandedRowState.Loading -> shimmerLoadingSubTable(TABLE_SIZE)
    // Error and Empty return the same empty-state row, so a caller cannot tell them apart from
    // this output.
    ExpandedRowState.Error,
    ExpandedRowState.Empty,
        -> emptyStateRow(TABLE_SIZE, widgetType)

    is ExpandedRowState.Content -> contentState(
        data = state.data,
        widgetType = widgetType,
    )
}

/**
 * Builds one row per item, in input order. An empty list yields no rows at all, not the
 * empty-state row. The column order matches the header order in createTableHeaders.
 */
private fun contentState(
    data: List<PromoEmployeeItemUi>,
    widgetType: WidgetType,
    level: Int = TABLE_LEVEL_VALUE
): List<List<CellContentInfo>> = data.map { item ->
    listOf(
        cellContent { row, col ->
            LazyDataTableCell(
                leftValue = item.title,
                maxLines = 3,
                locator = LocatorItem(
                    widgetType,
                    horizontalIndex = col,
                    verticalIndex = row,
                    nestingLevel = level
                ),
                bgColor = HaloTheme.colors.surfaceContainerLow,
            )
        },
        cellContent { row, col ->
            LazyDataTableCell(
                leftValue = item.numSales,
                locator = LocatorItem(
                    widgetType,
                    horizontalIndex = col,
                    verticalIndex = row,
                    nestingLevel = level
                ),
                bgColor = HaloTheme.colors.surfaceContainerLow,
            )
        },
        cellContent { row, col ->
            LazyDataTableCell(
                leftValue = item.sumSales,
                locator = LocatorItem(
                    widgetType,
                    horizontalIndex = col,
                    verticalIndex = row,
                    nestingLevel = level
                ),
                bgColor = HaloTheme.colors.surfaceContainerLow,
            )
        },
    )
}

/**
 * Equals the number of cells in each content row.
 */
private const val TABLE_SIZE = 3
/**
 * This is the default level for every content cell locator, because createExpandedRows never
 * passes a level.
 */
private const val TABLE_LEVEL_VALUE = 1
