/*
 * Builds the two-row header for the fish production detail table. Each entry is a cell descriptor
 * whose content lambda draws a header cell, and it ignores both lambda arguments. Sortable cells
 * ask the current sort for their arrow state through toSortOrder and report clicks through onSort
 * with their own field. The order of cells and rows fixes the column layout. Both lists must keep
 * their order in step with the data rows, or the headers will sit over the wrong values. Every
 * cell gets the same widgetType, so the header styling follows a single widget setting.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_table_assistant_flag
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_table_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_table_evening
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_table_morning
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_table_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_table_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_table_plu_gp
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_table_total
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXSortUI

/**
 * Returns rows top to bottom. The first row holds name, PLU GP, plan and assortment type. Plan has
 * mergeCells = 3, so it spans several columns and has neither a sort order nor a click handler.
 * The second row holds the morning, day, evening and total sales headers, plus empty title cells
 * with topBorder = false. These pair with the first-row cells that set bottomBorder = false, so
 * the two cells read as one tall header. The titles are resolved with stringResource inside the
 * content lambdas, so they load at composition time rather than when this function runs. A new
 * currentSort only changes the arrows after createHeaders is called again. Clicking a header only
 * passes its field to onSort, so the caller decides how the sort changes.
 */
internal fun createHeaders(
    currentSort: FishTSXSortUI?,
    onSort: (FishTSXOrderFieldUI) -> Unit,
    widgetType: WidgetType = WidgetType.FISH_TSX,
) = listOf(
    listOf(
        cellContent(
            bottomBorder = false,
            content = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_name),
                    order = currentSort.toSortOrder(FishTSXOrderFieldUI.PLU_NM),
                    onSortClick = { onSort(FishTSXOrderFieldUI.PLU_NM) },
                    widgetType = widgetType,
                )
            },
        ),
        cellContent(
            bottomBorder = false,
            content = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_plu_gp),
                    order = currentSort.toSortOrder(FishTSXOrderFieldUI.PLU_GP),
                    onSortClick = { onSort(FishTSXOrderFieldUI.PLU_GP) },
                    widgetType = widgetType,
                )
            },
        ),
        cellContent(
            mergeCells = 3,
            content = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_plan),
                    widgetType = widgetType,
                )
            },
        ),
        cellContent(
            bottomBorder = false,
            content = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_assistant_flag),
                    order = currentSort.toSortOrder(FishTSXOrderFieldUI.ASSORTMENT_TYPE),
                    onSortClick = { onSort(FishTSXOrderFieldUI.ASSORTMENT_TYPE) },
                    widgetType = widgetType,
                )
            },
        ),
    ),
    listOf(
        cellContent(topBorder = false, content = { _, _ -> TableHeaderCell(title = "", widgetType = widgetType) } ),
        cellContent(topBorder = false, content = { _, _ -> TableHeaderCell(title = "", widgetType = widgetType) } ),
        cellContent(
            content = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_morning),
                    order = currentSort.toSortOrder(FishTSXOrderFieldUI.SALES_MORNING),
                    onSortClick = { onSort(FishTSXOrderFieldUI.SALES_MORNING) },
                    widgetType = widgetType,
                )
            },
        ),
        cellContent(
            content = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_day),
                    order = currentSort.toSortOrder(FishTSXOrderFieldUI.SALES_NOON),
                    onSortClick = { onSort(FishTSXOrderFieldUI.SALES_NOON) },
                    widgetType = widgetType,
                )
            },
        ),
        cellContent(
            content = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_evening),
                    order = currentSort.toSortOrder(FishTSXOrderFieldUI.SALES_EVENING),
                    onSortClick = { onSort(FishTSXOrderFieldUI.SALES_EVENING) },
                    widgetType = widgetType,
                )
            },
        ),
        cellContent(
            content = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_total),
                    order = currentSort.toSortOrder(FishTSXOrderFieldUI.SALES_TOTAL),
                    onSortClick = { onSort(FishTSXOrderFieldUI.SALES_TOTAL) },
                    widgetType = widgetType,
                )
            },
        ),
        cellContent(topBorder = false, content = { _, _ -> TableHeaderCell(title = "", widgetType = widgetType) } ),
    )
)
