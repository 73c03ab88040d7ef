/*
 * Builds the header row of the write-off detail table as a single inner list of seven cells,
 * wrapped in an outer list. Each cell wraps a LazyTableHeaderCell in cellContent, so titles
 * resolve through stringResource only when the cell is composed. Five columns are sortable: each
 * gets its sort indicator by passing currentSort and that column's field to toSortOrder, and
 * forwards its own callback for clicks. The group and standard columns get no order and a no-op
 * click.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.content.table

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.write_off_detail_group
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.write_off_detail_last_week_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.write_off_detail_month_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.write_off_detail_rto_percent
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.write_off_detail_standart
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.write_off_detail_week_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.write_off_detail_yesterday_rub
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffSortUi

/**
 * Callbacks are only stored in the cells and never invoked here, so the caller decides how a click
 * changes currentSort. A null currentSort is passed as is to toSortOrder, which is declared on the
 * nullable type. widgetType is shared by every cell in the row.
 */
fun createTableHeaders(
    currentSort: WriteOffSortUi?,
    onSortByYesterday: () -> Unit,
    onSortByWeek: () -> Unit,
    onSortByLastWeek: () -> Unit,
    onSortByMonth: () -> Unit,
    onSortByMonthUiPercent: () -> Unit,
    widgetType: WidgetType = WidgetType.WRITE_OFF_TSX,
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent {
            // The first cell is the group title column, and a click on it does nothing.
            LazyTableHeaderCell(
                title = stringResource(Res.string.write_off_detail_group),
                onSortClick = {},
                widgetType = widgetType,
            )
        },
        cellContent {
            // Although the parameters list yesterday first, the month column is second in the row;
            // the cell order here sets the column order.
            LazyTableHeaderCell(
                title = stringResource(Res.string.write_off_detail_month_rub),
                order = currentSort.toSortOrder(WriteOffOrderFieldUi.MONTH),
                onSortClick = onSortByMonth,
                widgetType = widgetType,
            )
        },
        cellContent {
            // The standard column omits order, so LazyTableHeaderCell uses its default for that
            // argument, and clicks are ignored.
            LazyTableHeaderCell(
                title = stringResource(Res.string.write_off_detail_standart),
                onSortClick = {},
                widgetType = widgetType,
            )
        },
        cellContent {
            // This cell pairs the RTO percent title with the MONTH_UI_PERCENT field and the
            // onSortByMonthUiPercent callback.
            LazyTableHeaderCell(
                title = stringResource(Res.string.write_off_detail_rto_percent),
                order = currentSort.toSortOrder(WriteOffOrderFieldUi.MONTH_UI_PERCENT),
                onSortClick = onSortByMonthUiPercent,
                widgetType = widgetType,
            )
        },
        cellContent {
            // Only the cell whose field matches currentSort can show a distinct order, because
            // each cell queries toSortOrder with its own field.
            LazyTableHeaderCell(
                title = stringResource(Res.string.write_off_detail_yesterday_rub),
                order = currentSort.toSortOrder(WriteOffOrderFieldUi.YESTERDAY),
                onSortClick = onSortByYesterday,
                widgetType = widgetType,
            )
        },
        cellContent {
            // The current-week column is sorted through onSortByWeek.
            LazyTableHeaderCell(
                title = stringResource(Res.string.write_off_detail_week_rub),
                order = currentSort.toSortOrder(WriteOffOrderFieldUi.WEEK),
                onSortClick = onSortByWeek,
                widgetType = widgetType,
            )
        },
        cellContent {
            // The last-week column closes the row, making seven cells in total.
            LazyTableHeaderCell(
                title = stringResource(Res.string.write_off_detail_last_week_rub),
                order = currentSort.toSortOrder(WriteOffOrderFieldUi.LAST_WEEK),
                onSortClick = onSortByLastWeek,
                widgetType = widgetType,
            )
        },
    )
)
