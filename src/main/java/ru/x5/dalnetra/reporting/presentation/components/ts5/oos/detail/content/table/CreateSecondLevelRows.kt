/*
 * Turns the expansion state of one top-level row into the flat list of second-level rows that the
 * data table draws. The public composable picks between a shimmer placeholder, an empty-state row
 * or real content; for content, a private helper builds one six-cell row per category item. After
 * each item's row, that item's third-level rows are added whenever the item is a key in the
 * expanded-rows map. The map and the selected-id set come from the caller, so expanding or
 * checking a row shows up only once the caller passes new values.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.DataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.shimmerLoadingSubTable
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.emptyStateRow
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component.OosExpandedRowState
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.CategoryUi3Ident
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.OosCategoryUi

/**
 * Column count passed to the loading shimmer and the empty-state row; the content rows built below
 * hold six cells each.
 */
private const val TABLE_SIZE = 4
/**
 * Nesting level given to the expandable first cell and to every cell locator in this file.
 */
private const val TABLE_SECOND_LEVEL_VALUE = 1

/**
 * Maps each OosExpandedRowState case to rows, so adding a new case to that type means adding a
 * branch here.
 */
@Composable
internal fun createSecondLevelRows(
    state: OosExpandedRowState,
    showCheckboxes: Boolean,
    isHidePlu: Boolean,
    expandedThirdLevelRows: Map<CategoryUi3Ident, OosExpandedRowState>,
    onToggleSecondLevelRow: (CategoryUi3Ident) -> Unit,
    onToggleSecondLevelCheckbox: (String) -> Unit,
    selectedUi3Ids: Set<String>,
    widgetType: WidgetType,
): List<List<CellContentInfo>> {
    // The theme colour is read once here, in composable scope, and handed down so every
    // second-level cell gets the same background.
    val bgColor = HaloTheme.colors.surfaceContainerLow

    return when (state) {
        // While the branch is loading, placeholder rows stand in until Content, Empty or Error
        // arrives.
        OosExpandedRowState.Loading -> shimmerLoadingSubTable(TABLE_SIZE)
        is OosExpandedRowState.Content -> contentState(
            state.data,
            showCheckboxes,
            isHidePlu,
            bgColor,
            expandedThirdLevelRows,
            onToggleSecondLevelRow,
            onToggleSecondLevelCheckbox,
            selectedUi3Ids,
            widgetType,
        )

        // Empty and Error show the same empty-state row, so the user sees no difference between no
        // data and a failed load.
        OosExpandedRowState.Empty,
        OosExpandedRowState.Error ->
            emptyStateRow(TABLE_SIZE, widgetType)
    }
}

/**
 * Emits each item's parent row and then its expanded children, keeping the tree order in one flat
 * list; for example, items A and B with A expanded to two child rows give A, a1, a2, B.
 */
@Composable
private fun contentState(
    items: List<OosCategoryUi>,
    showCheckboxes: Boolean,
    isHidePlu: Boolean,
    bgColor: Color,
    expandedThirdLevelRows: Map<CategoryUi3Ident, OosExpandedRowState>,
    onToggleSecondLevelRow: (CategoryUi3Ident) -> Unit,
    onToggleSecondLevelCheckbox: (String) -> Unit,
    selectedUi3Ids: Set<String>,
    widgetType: WidgetType,
): List<List<CellContentInfo>> {
    // Items with no key in the map add one row each, and expanded items add one row plus their
    // children, so the list can be longer than items.
    val rows = mutableListOf<List<CellContentInfo>>()
    items.forEach { item ->
        val isExpanded = expandedThirdLevelRows[CategoryUi3Ident(item.ui3Id, item.categoryId)] != null
        // Cell order fixes the column order: label, OOS, total amount, missing amount, high
        // market, low market.
        val row = buildList {
            // Only the first cell carries the checkbox and the expand control. With showCheckboxes
            // off, both isChecked and onCheckedChange are null. With isHidePlu on, the cell
            // reports no children and its toggle does nothing. The checkbox is keyed by ui3Id
            // alone, but expansion uses ui3Id plus categoryId. Two items with the same ui3Id in
            // different categories therefore check and uncheck together, yet still expand
            // separately. The callback ignores the new checked value and only reports the ui3Id to
            // toggle.
            add(
                cellContent(
                    isChecked = if (showCheckboxes) selectedUi3Ids.contains(item.ui3Id) else null,
                    isCellOpen = isExpanded,
                    hasChildren = !isHidePlu,
                    level = TABLE_SECOND_LEVEL_VALUE,
                    bgColor = bgColor,
                    openOrCloseRow = if (isHidePlu) {
                        {}
                    } else {
                        { onToggleSecondLevelRow(CategoryUi3Ident(item.ui3Id, item.categoryId)) }
                    },
                    onCheckedChange = if (showCheckboxes) {
                        { _ ->
                            onToggleSecondLevelCheckbox(item.ui3Id)
                        }
                    } else {
                        null
                    },
                ) { columnNumber, rowNumber ->
                    DataTableCell(
                        leftValue = item.ui3,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = rowNumber,
                            verticalIndex = columnNumber,
                            nestingLevel = TABLE_SECOND_LEVEL_VALUE,
                        ),
                        maxLines = 3,
                    )
                },
            )
            // The remaining value cells take only the shared background and show one item field
            // each, with no line limit.
            add(
                cellContent(bgColor = bgColor) { columnNumber, rowNumber ->
                    DataTableCell(
                        leftValue = item.oos,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = rowNumber,
                            verticalIndex = columnNumber,
                            nestingLevel = TABLE_SECOND_LEVEL_VALUE,
                        ),
                    )
                },
            )
            add(
                cellContent(bgColor = bgColor) { columnNumber, rowNumber ->
                    DataTableCell(
                        leftValue = item.totalAmount,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = rowNumber,
                            verticalIndex = columnNumber,
                            nestingLevel = TABLE_SECOND_LEVEL_VALUE,
                        ),
                    )
                },
            )
            add(
                cellContent(bgColor = bgColor) { columnNumber, rowNumber ->
                    DataTableCell(
                        leftValue = item.missingAmount,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = rowNumber,
                            verticalIndex = columnNumber,
                            nestingLevel = TABLE_SECOND_LEVEL_VALUE,
                        ),
                    )
                },
            )
            add(
                cellContent(bgColor = bgColor) { columnNumber, rowNumber ->
                    DataTableCell(
                        leftValue = item.highMarket,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = rowNumber,
                            verticalIndex = columnNumber,
                            nestingLevel = TABLE_SECOND_LEVEL_VALUE,
                        ),
                    )
                },
            )
            add(
                cellContent(bgColor = bgColor) { columnNumber, rowNumber ->
                    DataTableCell(
                        leftValue = item.lowMarket,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = rowNumber,
                            verticalIndex = columnNumber,
                            nestingLevel = TABLE_SECOND_LEVEL_VALUE,
                        ),
                    )
                },
            )
        }
        // The parent row must go in before its children so the children appear directly beneath
        // it.
        rows.add(row)
        // The same composite key as the expansion check above, so a row marked open always has its
        // child state appended.
        val thirdLevelState = expandedThirdLevelRows[CategoryUi3Ident(item.ui3Id, item.categoryId)]
        if (thirdLevelState != null) {
            // Rows for the child state come from createThirdLevelRows and are added whatever case
            // that state holds.
            rows.addAll(createThirdLevelRows(thirdLevelState))
        }
    }
    // If items is empty, an empty list is returned rather than an empty-state row.
    return rows
}
