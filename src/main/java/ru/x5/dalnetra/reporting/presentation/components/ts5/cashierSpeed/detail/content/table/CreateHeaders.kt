/*
 * Builds the header row of the cashier-speed detail table. Each column gets a sortable header cell
 * whose title and sort field depend only on the column's position. Every cell reads its current
 * sort state from currentSort through toSortOrder. A tap on a cell reports a new
 * CashierSpeedDetailSortUI through onSort, and the caller decides what to do with it. The cells
 * call stringResource and remember, so the cell lambdas must run inside composition.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.content.table

import androidx.compose.runtime.remember
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_detail_table_employee
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_detail_table_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_detail_table_speed
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailSortUI

/**
 * Returns a list holding exactly one row, with one cell per item. Empty items give a single empty
 * row. For example, items ["x", "y", "z", "W1", "W2"] give five cells: three cells with resource
 * titles, sorted by METRIC_NAME, FIO and METRIC_PLAN_VALUE, then cells titled "W1" and "W2", each
 * sorted by WEEK with its own label. For the first three columns, the item's text is ignored.
 */
internal fun createHeaders(
    items: List<String>,
    currentSort: CashierSpeedDetailSortUI?,
    onSort: (CashierSpeedDetailSortUI) -> Unit,
    widgetType: WidgetType = WidgetType.CASHIER_SPEED_TS5,
): List<List<CellContentInfo>> = listOf(
    items.mapIndexed { index, item ->
        when (index) {
            // Column 0 is titled from a string resource, not from the item. Its sort indicator and
            // click both use METRIC_NAME.
            0 -> cellContent { _, _ ->
                LazyTableHeaderCell(
                    stringResource(
                        Res
                            .string
                            .cashier_speed_detail_table_name,
                    ),
                    currentSort.toSortOrder(
                        CashierSpeedDetailOrderFieldUI.METRIC_NAME,
                    ),
                    onSortClick =
                    remember(onSort) {
                        {
                            // The click sends a sort object that carries only the field, so any
                            // other sort settings come from the CashierSpeedDetailSortUI defaults.
                            // Keying remember on onSort keeps the same click lambda across
                            // recompositions until the caller passes a different callback.
                            onSort(
                                CashierSpeedDetailSortUI(
                                    field = CashierSpeedDetailOrderFieldUI.METRIC_NAME,
                                ),
                            )
                        }
                    },
                    widgetType = widgetType,
                )
            }
            // Column 1 is the employee column, bound to the FIO sort field.
            1 -> cellContent { _, _ ->
                LazyTableHeaderCell(
                    stringResource(
                        Res
                            .string
                            .cashier_speed_detail_table_employee,
                    ),
                    currentSort.toSortOrder(
                        CashierSpeedDetailOrderFieldUI.FIO,
                    ),
                    onSortClick =
                    remember(onSort) {
                        {
                            // This follows the same click pattern as column 0, but for FIO.
                            onSort(
                                CashierSpeedDetailSortUI(
                                    field = CashierSpeedDetailOrderFieldUI.FIO,
                                ),
                            )
                        }
                    },
                    widgetType = widgetType,
                )
            }
            // Column 2 is titled from the speed resource, yet it sorts by METRIC_PLAN_VALUE.
            2 -> cellContent { _, _ ->
                LazyTableHeaderCell(
                    stringResource(
                        Res
                            .string
                            .cashier_speed_detail_table_speed,
                    ),
                    currentSort.toSortOrder(
                        CashierSpeedDetailOrderFieldUI.METRIC_PLAN_VALUE,
                    ),
                    onSortClick =
                    remember(onSort) {
                        {
                            // This click passes METRIC_PLAN_VALUE, matching the field this column
                            // uses for its sort indicator.
                            onSort(
                                CashierSpeedDetailSortUI(
                                    field = CashierSpeedDetailOrderFieldUI.METRIC_PLAN_VALUE,
                                ),
                            )
                        }
                    },
                    widgetType = widgetType,
                )
            }
            // Remaining columns are weeks, titled by the item itself
            else -> cellContent { _, _ ->
                LazyTableHeaderCell(
                    item,
                    currentSort.toSortOrder(
                        CashierSpeedDetailOrderFieldUI.WEEK,
                        item,
                    ),
                    onSortClick =
                    remember(onSort, item) {
                        {
                            // Week columns all share the WEEK field, so the item label is passed
                            // as week to tell them apart, both here and in toSortOrder. The label
                            // is also a remember key, so a column that shows a different week gets
                            // a lambda that sends the new label, not the old one.
                            onSort(
                                CashierSpeedDetailSortUI(
                                    field = CashierSpeedDetailOrderFieldUI.WEEK,
                                    week = item,
                                ),
                            )
                        }
                    },
                    widgetType = widgetType,
                )
            }
        }
    },
)
