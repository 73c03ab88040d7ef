/*
 * Builds the header row for the service-speed detail table: four sortable header cells for
 * cashier, total, time and speed, with titles taken from string resources. Each cell shows the
 * caller's sort order only when its field matches sortedBy and DEFAULT otherwise. A click on a
 * cell sends that cell's field to the sort callback. The caller therefore holds the sort state and
 * must call createHeaders again after it changes for the arrows to move.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.service_speed_detail_table_cashier
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.service_speed_detail_table_speed
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.service_speed_detail_table_time
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.service_speed_detail_table_total
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSortFieldUI

/**
 * Returns a list of rows holding exactly one row of four cells in fixed order: CASHIER, PLU_CNT,
 * TIME_SERVICE, AVG_SERVICE. Example: sortedBy = TIME_SERVICE with order X marks the third cell X
 * and the other three DEFAULT. The two lambda parameters of cellContent are ignored, and
 * widgetType is passed unchanged to every cell. Titles resolve through the composable
 * stringResource when each cell lambda runs, not when createHeaders is called.
 */
internal fun createHeaders(
    sort: (serviceSpeedSortFieldUI: ServiceSpeedDetailSortFieldUI) -> Unit,
    sortedBy: ServiceSpeedDetailSortFieldUI,
    order: UISortOrder,
    widgetType: WidgetType = WidgetType.SERVICE_SPEED_TSHD
): List<List<CellContentInfo>> =
    listOf(
        listOf(
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.service_speed_detail_table_cashier),
                    order = if (sortedBy == ServiceSpeedDetailSortFieldUI.CASHIER) order else UISortOrder.DEFAULT,
                    onSortClick = { sort(ServiceSpeedDetailSortFieldUI.CASHIER) },
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.service_speed_detail_table_total),
                    order = if (sortedBy == ServiceSpeedDetailSortFieldUI.PLU_CNT) order else UISortOrder.DEFAULT,
                    onSortClick = { sort(ServiceSpeedDetailSortFieldUI.PLU_CNT) },
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.service_speed_detail_table_time),
                    order = if (sortedBy == ServiceSpeedDetailSortFieldUI.TIME_SERVICE) order else UISortOrder.DEFAULT,
                    onSortClick = { sort(ServiceSpeedDetailSortFieldUI.TIME_SERVICE) },
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.service_speed_detail_table_speed),
                    order = if (sortedBy == ServiceSpeedDetailSortFieldUI.AVG_SERVICE) order else UISortOrder.DEFAULT,
                    onSortClick = { sort(ServiceSpeedDetailSortFieldUI.AVG_SERVICE) },
                    widgetType = widgetType,
                )
            }
        )
    )
