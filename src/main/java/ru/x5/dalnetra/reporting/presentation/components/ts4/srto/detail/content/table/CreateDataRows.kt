/*
 * Builds the body rows of a three-column table from a list of SrtoTableUI items, with one row per
 * item. Each cell holds a lambda rather than finished content, so the table supplies the row and
 * column indices only when it draws that cell.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.model.SrtoTableUI

/**
 * Each row lists the srto, plan and fact values in that order, and an empty items list gives no
 * rows. The lambdas capture their item and pass colIndex before rowIndex to LocatorItem. If the
 * table draws the third cell of the second row at row 1, column 2, its locator is
 * LocatorItem(widgetType, 2, 1).
 */
internal fun createDataRows(
    items: List<SrtoTableUI>,
    widgetType: WidgetType = WidgetType.AVG_RTO_TSHD
): List<List<CellContentInfo>> =
    items.map { item ->
        listOf(
            cellContent(
                content = { rowIndex, colIndex ->
                    LazyDataTableCell(
                        item.srto,
                        locator = LocatorItem(widgetType, colIndex, rowIndex)
                    )
                },
            ),
            cellContent(
                content = { rowIndex, colIndex ->
                    LazyDataTableCell(
                        item.plan,
                        locator = LocatorItem(widgetType, colIndex, rowIndex)
                    )
                },
            ),
            cellContent(
                content = { rowIndex, colIndex ->
                    LazyDataTableCell(
                        item.fact,
                        locator = LocatorItem(widgetType, colIndex, rowIndex)
                    )
                },
            )
        )
    }
