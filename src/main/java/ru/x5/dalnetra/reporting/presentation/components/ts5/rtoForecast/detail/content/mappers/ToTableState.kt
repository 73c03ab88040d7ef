/*
 * Turns an RTO forecast details model into table UI state, with one row per item in the same order
 * as items. Each row's cells are built by going through every RtoForecastColumnsUI entry and
 * choosing a cell type for that column. Headers come from rtoForecastDetailTableHeaders, which
 * receives the given sort info. The Plan cell reads HaloTheme.colors, so this runs inside
 * composition.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.mappers

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.analytics.common.ui.asSignedValue
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RTOForecastDetailsDomainModel
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableCellContent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableRowUIState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableUIState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.UISortInfo
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state.RtoForecastColumnsUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state.rtoForecastDetailTableHeaders

@Composable
internal fun RTOForecastDetailsDomainModel.toTableState(
    uiSortInfo: UISortInfo?
): TableUIState<RtoForecastColumnsUI> {
    // An empty items list still yields TableUIState.Data, with headers and no rows.
    val tableRows = items.map { item ->
        val uiCells = RtoForecastColumnsUI.entries.associateWith { column ->
            when (column) {
                RtoForecastColumnsUI.Day -> TableCellContent.Simple(
                    text = item.day.toUi()
                )

                RtoForecastColumnsUI.WeekDay -> TableCellContent.Simple(
                    text = item.weekDay.toUi()
                )

                RtoForecastColumnsUI.Plan -> {
                    // Converting once lets one signed state drive both the text and the
                    // background, so a negative value always gets the error colour.
                    val itemPlan = item.planPercent.asSignedValue()

                    // Negative plan values get the error background
                    TableCellContent.SignedColorizedTextAndBg(
                        value = itemPlan,
                        bgColor = when (itemPlan) {
                            is UISignedValueState.Negative -> HaloTheme.colors.errorContainer
                            else -> HaloTheme.colors.surface
                        }
                    )
                }

                // A missing turnover passes null on to toUi, and the same holds for traffic and
                // avgCheck below.
                RtoForecastColumnsUI.Rto -> TableCellContent.Simple(
                    text = item.turnover?.value.toUi()
                )

                // The LFL columns use the same signed conversion as Plan but no background colour.
                RtoForecastColumnsUI.RtoLfl -> TableCellContent.SignedPercent(
                    text = item.turnover?.lfl.asSignedValue()
                )

                // Only Traffic goes through toUiRounded; the other value columns use toUi.
                RtoForecastColumnsUI.Traffic -> TableCellContent.Simple(
                    text = item.traffic?.value.toUiRounded()
                )

                RtoForecastColumnsUI.TrafficLfl -> TableCellContent.SignedPercent(
                    text = item.traffic?.lfl.asSignedValue()
                )

                RtoForecastColumnsUI.AvgCheck -> TableCellContent.Simple(
                    text = item.avgCheck?.value.toUi()
                )

                RtoForecastColumnsUI.AvgCheckLfl -> TableCellContent.SignedPercent(
                    text = item.avgCheck?.lfl.asSignedValue()
                )
            }
        }

        TableRowUIState(columns = uiCells)
    }

    return TableUIState.Data(
        headers = rtoForecastDetailTableHeaders(sortInfo = uiSortInfo),
        content = tableRows
    )
}
