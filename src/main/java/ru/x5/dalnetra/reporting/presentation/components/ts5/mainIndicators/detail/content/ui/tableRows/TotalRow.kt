/*
 * Builds a summary row for the main indicators table, filling every column from a single total
 * model. The title and turnover-share columns show resource strings. The three sum columns show
 * the current, week-ago and year-ago values, and the three count columns are left as empty total
 * cells. A null model yields no row.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.ui.tableRows

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.main_indicators_total
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.main_indicators_total_percent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableCellContent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableRowUIState
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.Title
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.TodayAmount
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.TodaySum
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.TurnoverPart
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.WeekAmount
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.WeekSum
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.YearAmount
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.YearSum
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.model.RTORowTotalUiModel

/**
 * Composable because stringResource reads localized text from the composition.
 */
@Composable
fun totalRow(currentTurnoverValue: RTORowTotalUiModel?): TableRowUIState<MainIndicatorsUIColumns>? {
    // let returns null when currentTurnoverValue is null, so callers get null rather than a row of
    // empty cells.
    return currentTurnoverValue?.let { data ->
        TableRowUIState(
            columns = MainIndicatorsUIColumns.entries.associateWith { column ->
                when (column) {
                    // Only the title cell is marked bold; the other cells use the default isBold
                    // of Total.
                    Title -> TableCellContent.Total(
                        stringResource(Res.string.main_indicators_total),
                        isBold = true
                    )

                    TurnoverPart -> TableCellContent.Total(
                        stringResource(Res.string.main_indicators_total_percent)
                    )

                    // The today, week and year sums map to currentValue, weekAgoValue and
                    // yearAgoValue respectively, each converted with toUi.
                    TodaySum -> TableCellContent.Total(data.currentValue.toUi())
                    // Count columns get an empty string so that the row still has an entry for
                    // every column key.
                    TodayAmount -> TableCellContent.Total("")
                    WeekSum -> TableCellContent.Total(data.weekAgoValue.toUi())
                    WeekAmount -> TableCellContent.Total("")
                    YearSum -> TableCellContent.Total(data.yearAgoValue.toUi())
                    YearAmount -> TableCellContent.Total("")
                }
            }
        )
    }
}
