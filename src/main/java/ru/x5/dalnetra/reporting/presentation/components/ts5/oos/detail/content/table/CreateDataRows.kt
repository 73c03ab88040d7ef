package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content.table

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_table_market
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.DataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component.OosExpandedRowState
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.CategoryUi3Ident
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.OosCategoryUi

/**
 * Flattens the category tree into table rows in display order: each category row is followed at
 * once by its second-level rows when expanded. With categories A and B, and A expanded to two
 * children, the result is A, A1, A2, B, so four rows.
 */
@Composable
fun createByCategoriesRows(
    items: List<OosCategoryUi>,

    showCheckboxes: Boolean,
    isHidePlu: Boolean,

    expandedSecondLevelRows: Map<String, OosExpandedRowState>,
    expandedThirdLevelRows: Map<CategoryUi3Ident, OosExpandedRowState>,

    onToggleFirstLevelRow: (String) -> Unit,
    onToggleSecondLevelRow: (CategoryUi3Ident) -> Unit,
    onToggleFirstLevelCheckbox: (String) -> Unit,
    onToggleSecondLevelCheckbox: (String) -> Unit,
    selectedCategoryIds: Set<String>,
    selectedUi3Ids: Set<String>,

    widgetType: WidgetType,
): List<List<CellContentInfo>> {
    val rows = mutableListOf<List<CellContentInfo>>()

    items.forEach { categoryUi ->
        val isExpanded = expandedSecondLevelRows[categoryUi.categoryId]

        // Locators take the row and column indices passed in when the cell is drawn. They follow
        // the row's place in the flattened list, not its index in items.
        rows.add(
            listOf(
                cellContent(
                    hasExpansionArrow = true,
                    isCellChecked = if (showCheckboxes) {
                        // The checked state and the checkbox callback are both null whenever
                        // checkboxes are off, so the two always agree.
                        selectedCategoryIds.contains(categoryUi.categoryId)
                    } else {
                        null
                    },
                    isExpanded = isExpanded != null,
                    onToggleRow = {
                        onToggleFirstLevelRow(categoryUi.categoryId)
                    },
                    onToggleCheckbox = if (showCheckboxes) {
                        { _ -> onToggleFirstLevelCheckbox(categoryUi.categoryId) }
                    } else {
                        null
                    },
                ) { rowIndex, colIndex ->
                    DataTableCell(
                        leftValue = categoryUi.category,
                        locator = LocatorItem(widgetType, colIndex, rowIndex),
                        maxLines = 3,
                    )
                },
                cellContent { rowIndex, colIndex ->
                    DataTableCell(
                        leftValue = categoryUi.oos,
                        locator = LocatorItem(widgetType, colIndex, rowIndex),
                    )
                },
                cellContent { rowIndex, colIndex ->
                    DataTableCell(
                        leftValue = categoryUi.totalAmount,
                        locator = LocatorItem(widgetType, colIndex, rowIndex),
                    )
                },
                cellContent { rowIndex, colIndex ->
                    DataTableCell(
                        leftValue = categoryUi.missingAmount,
                        locator = LocatorItem(widgetType, colIndex, rowIndex),
                    )
                },
                cellContent { rowIndex, colIndex ->
                    DataTableCell(
                        leftValue = categoryUi.highMarket,
                        locator = LocatorItem(widgetType, colIndex, rowIndex),
                    )
                },
                cellContent { rowIndex, colIndex ->
                    DataTableCell(
                        leftValue = categoryUi.lowMarket,
                        locator = LocatorItem(widgetType, colIndex, rowIndex),
                    )
                },
            )
        )

        // An entry in the map marks the category as expanded, and the entry itself supplies the
        // child data. A category with no entry adds only its own row.
        if (isExpanded != null) {
            // The callee's parameter names sit one level lower than this function's. Its "second
            // level" map and checkbox callback are this function's third-level map and
            // second-level checkbox callback.
            rows.addAll(
                createSecondLevelRows(
                    state = isExpanded,
                    showCheckboxes = showCheckboxes,
                    isHidePlu = isHidePlu,
                    expandedThirdLevelRows = expandedThirdLevelRows,
                    onToggleSecondLevelRow = onToggleSecondLevelRow,
                    onToggleSecondLevelCheckbox = onToggleSecondLevelCheckbox,
                    selectedUi3Ids = selectedUi3Ids,

                    widgetType = widgetType,
                )
            )
        }

    }

    return rows
}

/**
 * Gives one four-column row per item, with no nesting or expansion.
 */
fun createByListRows(
    items: List<OosCategoryUi>,

    widgetType: WidgetType,
): List<List<CellContentInfo>> {
    return items.map { categoryUi ->
        listOf(
            cellContent { rowIndex, colIndex ->
                DataTableCell(
                    leftValue = categoryUi.pluId,
                    locator = LocatorItem(widgetType, colIndex, rowIndex),
                )
            },
            cellContent { rowIndex, colIndex ->
                DataTableCell(
                    leftValue = categoryUi.pluNm,
                    locator = LocatorItem(widgetType, colIndex, rowIndex),
                    maxLines = 2,
                )
            },
            cellContent { rowIndex, colIndex ->
                DataTableCell(
                    leftValue = if (categoryUi.isHighMarket) {
                        // Exactly one of the two market columns shows the label. The other gets an
                        // empty string, which keeps every row at four cells.
                        stringResource(Res.string.oos_detail_table_market)
                    } else {
                        ""
                    },
                    locator = LocatorItem(widgetType, colIndex, rowIndex),
                )
            },
            cellContent { rowIndex, colIndex ->
                DataTableCell(
                    leftValue = if (!categoryUi.isHighMarket) {
                        stringResource(Res.string.oos_detail_table_market)
                    } else {
                        ""
                    },
                    locator = LocatorItem(widgetType, colIndex, rowIndex),
                )
            },
        )
    }
}
