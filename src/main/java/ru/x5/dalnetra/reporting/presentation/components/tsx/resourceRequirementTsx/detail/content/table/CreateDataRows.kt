package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.content.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.noData.isNoData
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_detail_resource_coverage
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_detail_vp_percent
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_detail_working_hour_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_detail_working_hour_leftover
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_detail_working_hour_plan
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.DataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.cellNestedColor
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetailItemUi

/**
 * This must be composable because it calls remember. The row list is rebuilt on every composition
 * from items and expandedRows.
 */
@Composable
fun createRows(
    items: List<ResourceRequirementTsxDetailItemUi>,
    expandedRows: Set<String>,
    onToggleRow: (String) -> Unit,
    widgetType: WidgetType = WidgetType.RESOURCE_REQUIREMENT_TSX
): List<List<CellContentInfo>> {
    // The row count is n + 5k for n items with k expanded, so 3 items with 1 expanded give 8 rows,
    // each with two cells.
    val rows = mutableListOf<List<CellContentInfo>>()

    // Row order follows items, and each expanded parent is directly followed by its five sub-rows.
    // An empty items list gives an empty table.
    items.forEach { item ->
        val isExpanded = item.position in expandedRows

        // Every cell passes the content lambda's two indices to LocatorItem in swapped order (x =
        // y, y = x), so new cells should do the same to keep their locators consistent with the
        // rest of the table.
        rows.add(
            listOf(
                cellContent(
                    isExpanded = isExpanded,
                    hasChild = true,
                    onToggleExpanded = remember(onToggleRow, item) {
                        {
                            // Expansion is keyed by position alone, so two items with the same
                            // position expand and collapse together.
                            onToggleRow(item.position)
                        }
                    },
                    content = { x: Int, y: Int ->
                        DataTableCell(
                            leftValue = item.position,
                            locator = LocatorItem(
                                widgetType = widgetType,
                                horizontalIndex = y,
                                verticalIndex = x
                            ),
                            maxLines = 3,
                        )
                    }
                ),
                cellContent(
                    content = { x, y ->
                        DataTableCell(
                            leftValue = item.resourceCoverage,
                            locator = LocatorItem(
                                widgetType = widgetType,
                                horizontalIndex = y,
                                verticalIndex = x
                            ),
                            leftColor = item.resourceCoverageColor.toCoverageColor()
                        )
                    }
                )
            )
        )

        // Expanded rows are followed by their detail sub-rows
        if (isExpanded) {
            rows.addAll(createSubRows(item, widgetType))
        }
    }

    // Callers receive the list in display order, with parent rows and sub-rows interleaved.
    return rows
}

@Composable
private fun createSubRows(
    item: ResourceRequirementTsxDetailItemUi,
    widgetType: WidgetType
): List<List<CellContentInfo>> {
    // Each of the five rows pairs a localized label with an item value. Only the label cell sets
    // cellNestedLevel, while both cells take the sub-row colour. The coverage row repeats the
    // parent's value with the same text colour.
    return listOf(
        listOf(
            cellContent(
                mergeCells = SUB_ROW_LEVEL,
                bgColor = cellNestedColor(SUB_ROW_LEVEL),
                content = { x: Int, y: Int ->
                    DataTableCell(
                        leftValue = stringResource(Res.string.resource_requirement_tsx_detail_working_hour_plan),
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = y,
                            verticalIndex = x,
                            nestingLevel = SUB_ROW_LEVEL
                        ),
                    )
                }
            ),
            cellContent(
                bgColor = cellNestedColor(SUB_ROW_LEVEL),
                content = { x: Int, y: Int ->
                    DataTableCell(
                        leftValue = item.workingHourPlan,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = y,
                            verticalIndex = x,
                            nestingLevel = SUB_ROW_LEVEL
                        ),
                    )
                }
            )
        ),
        listOf(
            cellContent(
                mergeCells = SUB_ROW_LEVEL,
                bgColor = cellNestedColor(SUB_ROW_LEVEL),
                content = { x: Int, y: Int ->
                    DataTableCell(
                        leftValue = stringResource(Res.string.resource_requirement_tsx_detail_working_hour_fact),
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = y,
                            verticalIndex = x,
                            nestingLevel = SUB_ROW_LEVEL
                        ),
                    )
                }
            ),
            cellContent(
                bgColor = cellNestedColor(SUB_ROW_LEVEL),
                content = { x: Int, y: Int ->
                    DataTableCell(
                        leftValue = item.workingHourFact,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = y,
                            verticalIndex = x,
                            nestingLevel = SUB_ROW_LEVEL
                        ),
                    )
                }
            )
        ),
        listOf(
            cellContent(
                mergeCells = SUB_ROW_LEVEL,
                bgColor = cellNestedColor(SUB_ROW_LEVEL),
                content = { x: Int, y: Int ->
                    DataTableCell(
                        leftValue = stringResource(Res.string.resource_requirement_tsx_detail_working_hour_leftover),
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = y,
                            verticalIndex = x,
                            nestingLevel = SUB_ROW_LEVEL
                        ),
                    )
                }
            ),
            cellContent(
                bgColor = cellNestedColor(SUB_ROW_LEVEL),
                content = { x: Int, y: Int ->
                    DataTableCell(
                        leftValue = item.workingHourLeftover,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = y,
                            verticalIndex = x,
                            nestingLevel = SUB_ROW_LEVEL
                        ),
                    )
                }
            )
        ),
        listOf(
            cellContent(
                mergeCells = SUB_ROW_LEVEL,
                bgColor = cellNestedColor(SUB_ROW_LEVEL),
                content = { x: Int, y: Int ->
                    DataTableCell(
                        leftValue = stringResource(Res.string.resource_requirement_tsx_detail_resource_coverage),
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = y,
                            verticalIndex = x,
                            nestingLevel = SUB_ROW_LEVEL
                        ),
                    )
                }
            ),
            cellContent(
                bgColor = cellNestedColor(SUB_ROW_LEVEL),
                content = { x: Int, y: Int ->
                    DataTableCell(
                        leftValue = item.resourceCoverage,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = y,
                            verticalIndex = x,
                            nestingLevel = SUB_ROW_LEVEL
                        ),
                        leftColor = item.resourceCoverageColor.toCoverageColor()
                    )
                }
            )
        ),
        listOf(
            cellContent(
                mergeCells = SUB_ROW_LEVEL,
                bgColor = cellNestedColor(SUB_ROW_LEVEL),
                content = { x: Int, y: Int ->
                    DataTableCell(
                        leftValue = stringResource(Res.string.resource_requirement_tsx_detail_vp_percent),
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = y,
                            verticalIndex = x,
                            nestingLevel = SUB_ROW_LEVEL
                        ),
                    )
                }
            ),
            cellContent(
                bgColor = cellNestedColor(SUB_ROW_LEVEL),
                content = { x: Int, y: Int ->
                    DataTableCell(
                        leftValue = item.externalStaff,
                        locator = LocatorItem(
                            widgetType = widgetType,
                            horizontalIndex = y,
                            verticalIndex = x,
                            nestingLevel = SUB_ROW_LEVEL
                        ),
                    )
                }
            )
        )
    )
}

/**
 * A no-data value falls back to the theme's onSurface colour. Any other string is resolved through
 * getWidgetColorsByString, and its main colour is used. This is composable because it reads
 * HaloTheme.colors.
 */
@Composable
private fun String.toCoverageColor(): Color {
    return if (this.isNoData()) {
        HaloTheme.colors.onSurface
    } else {
        getWidgetColorsByString(this).main
    }
}

/**
 * Sub-rows sit one nesting level below parent rows, which leave cellNestedLevel unset. The same
 * value drives the indent, the nested colour and the locator's nestedLevel.
 */
private const val SUB_ROW_LEVEL = 1
