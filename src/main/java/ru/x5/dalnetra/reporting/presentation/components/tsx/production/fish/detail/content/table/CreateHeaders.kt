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

internal fun createHeaders(
    currentSort: FishTSXSortUI?,
    onSort: (FishTSXOrderFieldUI) -> Unit,
    widgetType: WidgetType = WidgetType.FISH_TSX,
) = listOf(
    listOf(
        cellContent(
            hasBottomBorder = false,
            name = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_name),
                    sortDirection = toSortOrder(currentSort, FishTSXOrderFieldUI.PLU_NM),
                    onClick = { onSort(FishTSXOrderFieldUI.PLU_NM) },
                    widgetType = widgetType,
                )
            },
        ),
        cellContent(
            hasBottomBorder = false,
            name = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_plu_gp),
                    sortDirection = toSortOrder(currentSort, FishTSXOrderFieldUI.PLU_GP),
                    onClick = { onSort(FishTSXOrderFieldUI.PLU_GP) },
                    widgetType = widgetType,
                )
            },
        ),
        cellContent(
            columnSpan = 3,
            name = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_plan),
                    widgetType = widgetType,
                )
            },
        ),
        cellContent(
            hasBottomBorder = false,
            name = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_assistant_flag),
                    sortDirection = toSortOrder(currentSort, FishTSXOrderFieldUI.ASSORTMENT_TYPE),
                    onClick = { onSort(FishTSXOrderFieldUI.ASSORTMENT_TYPE) },
                    widgetType = widgetType,
                )
            },
        ),
    ),
    listOf(
        cellContent(hasTopBorder = false, name = { _, _ -> TableHeaderCell(title = "", widgetType = widgetType) } ),
        cellContent(hasTopBorder = false, name = { _, _ -> TableHeaderCell(title = "", widgetType = widgetType) } ),
        cellContent(
            name = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_morning),
                    sortDirection = toSortOrder(currentSort, FishTSXOrderFieldUI.SALES_MORNING),
                    onClick = { onSort(FishTSXOrderFieldUI.SALES_MORNING) },
                    widgetType = widgetType,
                )
            },
        ),
        cellContent(
            name = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_day),
                    sortDirection = toSortOrder(currentSort, FishTSXOrderFieldUI.SALES_NOON),
                    onClick = { onSort(FishTSXOrderFieldUI.SALES_NOON) },
                    widgetType = widgetType,
                )
            },
        ),
        cellContent(
            name = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_evening),
                    sortDirection = toSortOrder(currentSort, FishTSXOrderFieldUI.SALES_EVENING),
                    onClick = { onSort(FishTSXOrderFieldUI.SALES_EVENING) },
                    widgetType = widgetType,
                )
            },
        ),
        cellContent(
            name = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.fish_detail_table_total),
                    sortDirection = toSortOrder(currentSort, FishTSXOrderFieldUI.SALES_TOTAL),
                    onClick = { onSort(FishTSXOrderFieldUI.SALES_TOTAL) },
                    widgetType = widgetType,
                )
            },
        ),
        cellContent(hasTopBorder = false, name = { _, _ -> TableHeaderCell(title = "", widgetType = widgetType) } ),
    )
)
