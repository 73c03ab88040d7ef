/*
 * Turns NPS detail items into table rows. Each item becomes a row of three lazily built cells
 * holding its poll type, average grade and weighted score, in that order. A cell receives its row
 * and column indices only when the table builds it. It combines those indices with the widget type
 * to form its test locator.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.content.table

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.mapper.toThemeColor
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.model.NpcTSXDetailItemUI

internal fun getNpcTSXTableRows(
    data: List<NpcTSXDetailItemUI>,
    widgetType: WidgetType = WidgetType.NPS_TSX,
): List<List<CellContentInfo>> {
    // Poll type text may wrap to at most three lines, while the other cells keep the
    // LazyDataTableCell default.
    val pollTypeColumnContent: (NpcTSXDetailItemUI) -> CellContentInfo = {
        cellContent { rowIndex: Int, columnIndex: Int ->
            LazyDataTableCell(
                leftValue = it.pollType,
                locator =
                    LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = columnIndex,
                        verticalIndex = rowIndex,
                    ),
                maxLines = 3,
            )
        }
    }

    // The average grade is tinted by the item's own score color when one is set. A null color
    // falls back to the theme's onSurface color.
    val npsRateColumnContent: (NpcTSXDetailItemUI) -> CellContentInfo = {
        cellContent { rowIndex: Int, columnIndex: Int ->
            LazyDataTableCell(
                leftValue = it.avgGrade,
                locator =
                    LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = columnIndex,
                        verticalIndex = rowIndex,
                    ),
                leftColor = it.avgScoreColor?.toThemeColor() ?: HaloTheme.colors.onSurface,
            )
        }
    }

    val weightedScoreContent: (NpcTSXDetailItemUI) -> CellContentInfo = {
        cellContent { rowIndex: Int, columnIndex: Int ->
            LazyDataTableCell(
                leftValue = it.weightedScore,
                locator =
                    LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = columnIndex,
                        verticalIndex = rowIndex,
                    ),
            )
        }
    }

    // Input order and size are kept, so an empty list yields no rows. The order of this list fixes
    // which column each value lands in, so it has to stay in step with the headers.
    return data.map {
        listOf(
            pollTypeColumnContent(it),
            npsRateColumnContent(it),
            weightedScoreContent(it),
        )
    }
}
