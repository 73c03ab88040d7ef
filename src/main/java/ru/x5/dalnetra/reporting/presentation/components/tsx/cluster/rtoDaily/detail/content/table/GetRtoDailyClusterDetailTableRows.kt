/*
 * Turns a cluster's store list into DataTable rows, one row per store, each with four cells: store
 * name, fact-to-plan percentage, today's value and plan value. Each cell is a cellContent lambda
 * that takes vm and ho and passes them, with the widget type, into a LocatorItem. Only the name
 * cell handles clicks, and it skips the callback when the store's SAP id is "н/д". The percentage
 * cell's text color comes from a color string on the item.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.content.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.DataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterDetailStoreUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterDetailTableModel

/**
 * Раскладывает данные таблицы кластера по магазинам в строки ячеек DataTable.
 *
 * @param data Данные таблицы кластера.
 * @param onStoreClick Обработчик клика на магазин. Аргумент — SAP-идентификатор магазина.
 * @param widgetType Тип виджета для локаторов ячеек таблицы.
 * @return Список строк с контентом ячеек.
 */
@Composable
fun getRtoDailyClusterDetailTableRows(
    data: RtoDailyClusterDetailTableModel,
    onStoreClick: (String) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_DAILY_TSX
): List<List<CellContentInfo>> {
    // Drops both a null list and null entries, so a missing stores field gives an empty table
    // instead of an error; for example [A, null, B] gives two rows.
    val stores: List<RtoDailyClusterDetailStoreUi> = data.stores?.filterNotNull().orEmpty()
    // The index is ignored, so the rows follow the filtered store order.
    return stores.mapIndexed { _, item ->
        listOf(
            cellContent { vm, ho ->
                val onItemClick = remember(item, onStoreClick) {
                    {
                        // "н/д" означает отсутствие идентификатора магазина, переход не выполняется
                        if (item.storeSapId != "н/д") {
                            // The raw storeSapId string is passed on unchanged.
                            onStoreClick(item.storeSapId)
                        }
                    }
                }
                // onItemClick is remembered with item and onStoreClick as keys, so the cell keeps
                // the same lambda across recompositions and gets a new one only when either key
                // changes.
                DataTableCell(
                    leftValue = item.storeName,
                    locator = LocatorItem(widgetType, ho, vm),
                    onClickCell = onItemClick,
                    leftColor = HaloTheme.colors.primary
                )
            },
            cellContent { vm, ho ->
                DataTableCell(
                    leftValue = item.rtoFactPlanPctFmt,
                    leftColor = item.rtoFactPlanPctColor.toColor(),
                    locator = LocatorItem(widgetType, ho, vm)
                )
            },
            cellContent { vm, ho ->
                DataTableCell(
                    leftValue = item.rtoTodayFmt,
                    locator = LocatorItem(widgetType, ho, vm)
                )
            },
            cellContent { vm, ho ->
                DataTableCell(
                    leftValue = item.rtoPlanFmt,
                    locator = LocatorItem(widgetType, ho, vm)
                )
            }
        )
    }
}

/**
 * Maps a color string to the main color of the palette that getWidgetColorsByString returns for
 * it; the percentage cell uses this for its text color.
 */
@Composable
private fun String.toColor(): Color = getWidgetColorsByString(this).main
