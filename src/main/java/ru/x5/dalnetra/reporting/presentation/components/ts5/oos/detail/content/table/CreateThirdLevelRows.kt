/*
 * Builds the cell grid for the third level of an expanded detail row from an OosExpandedRowState.
 * createThirdLevelRows picks a builder by state: loading, error and empty states go to shared
 * table helpers that are given TABLE_SIZE, and content is passed to contentState. contentState
 * turns each OosCategoryUi into one row of six cells. Every content cell shares one background
 * colour, read once from the theme in the composable entry point, and carries
 * TABLE_THIRD_LEVEL_VALUE as its level and in its LocatorItem.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_table_market
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.DataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.shimmerLoadingSubTable
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.emptyStateRow
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component.OosExpandedRowState
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.OosCategoryUi

/**
 * widgetType defaults to OOS_TS5 and reaches the empty-state helper and every content cell's
 * locator, so callers change it only to retag those cells.
 */
@Composable
fun createThirdLevelRows(
    state: OosExpandedRowState,
    widgetType: WidgetType = WidgetType.OOS_TS5,
): List<List<CellContentInfo>> {
    // The colour is read here, inside the composable, and passed down because contentState is a
    // plain function and cannot read the theme itself.
    val bgColor = HaloTheme.colors.surfaceContainer

    return when (state) {
        OosExpandedRowState.Loading -> shimmerLoadingSubTable(TABLE_SIZE)
        // Error and Empty share one branch, so a failed load renders the same placeholder row as a
        // category with no items.
        OosExpandedRowState.Error,
        OosExpandedRowState.Empty -> emptyStateRow(TABLE_SIZE, widgetType)

        is OosExpandedRowState.Content -> contentState(
            items = state.data,
            bgColor = bgColor,
            widgetType = widgetType
        )
    }
}

/**
 * contentState is not composable, yet its cells call stringResource. That works only because those
 * calls sit inside the cell lambdas, which run when a cell is drawn rather than when the list is
 * built.
 */
private fun contentState(
    items: List<OosCategoryUi>,
    bgColor: Color,
    widgetType: WidgetType,
): List<List<CellContentInfo>> {

    val tableContent = buildList {
        // Each item yields one row, in input order. An empty list yields an empty table here, not
        // the empty-state row.
        items.forEach { item ->
            val row = buildList {
                // PLU name
                add(cellContent(
                    bgColor = bgColor,
                    level = TABLE_THIRD_LEVEL_VALUE
                ) { v, h -> DataTableCell(
                    leftValue = item.pluNm,
                    locator = LocatorItem(widgetType, h, v, TABLE_THIRD_LEVEL_VALUE),
                    maxLines = 4
                ) })

                // PLU ID
                add(cellContent(
                    bgColor = bgColor,
                    level = TABLE_THIRD_LEVEL_VALUE
                ) { v, h -> DataTableCell(
                    leftValue = item.pluId + " (PLU)",
                    locator = LocatorItem(widgetType, h, v, TABLE_THIRD_LEVEL_VALUE)
                ) })

                // Empty cell
                add(cellContent(
                    bgColor = bgColor,
                    level = TABLE_THIRD_LEVEL_VALUE
                ) { v, h -> DataTableCell(
                    leftValue = "",
                    locator = LocatorItem(widgetType, h, v, TABLE_THIRD_LEVEL_VALUE)
                ) })

                // Empty cell
                add(cellContent(
                    bgColor = bgColor,
                    level = TABLE_THIRD_LEVEL_VALUE
                ) { v, h -> DataTableCell(
                    leftValue = "",
                    locator = LocatorItem(widgetType, h, v, TABLE_THIRD_LEVEL_VALUE)
                ) })

                // Market label shown for high-market items
                add(cellContent(
                    bgColor = bgColor,
                    level = TABLE_THIRD_LEVEL_VALUE
                ) { v, h ->
                    DataTableCell(
                        leftValue =  if (item.isHighMarket) stringResource(Res.string.oos_detail_table_market) else "",
                        locator = LocatorItem(widgetType, h, v, TABLE_THIRD_LEVEL_VALUE)
                    )
                })

                // Market label shown for the other items
                add(cellContent(
                    bgColor = bgColor,
                    level = TABLE_THIRD_LEVEL_VALUE
                ) { v, h ->
                    DataTableCell(
                        leftValue = if (!item.isHighMarket) stringResource(Res.string.oos_detail_table_market) else "",
                        locator = LocatorItem(widgetType, h, v, TABLE_THIRD_LEVEL_VALUE)
                    )
                })
            }
            // Exactly one of the last two cells holds the market label. For example, isHighMarket
            // = true puts it in the fifth cell and leaves the sixth blank; false does the reverse.
            add(row)
        }
    }

    return tableContent
}

/**
 * TABLE_SIZE is only passed to the loading and empty-state helpers; content rows build their own
 * six cells regardless.
 */
private const val TABLE_SIZE = 4

/**
 * This level value is used twice per cell, for cellContent and for the LocatorItem, so changing it
 * moves both together.
 */
private const val TABLE_THIRD_LEVEL_VALUE = 2
