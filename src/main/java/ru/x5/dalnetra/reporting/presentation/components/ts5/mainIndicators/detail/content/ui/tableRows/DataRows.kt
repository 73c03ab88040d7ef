/*
 * Turns a list of detail records into table rows, one row per record in input order, with one cell
 * for every column entry. Each cell is built from the record's today, week and year figures.
 * Today's sum and count go to signed colorized cells that also carry the week and year
 * like-for-like values. Week and year sums become value-plus-lfl cells, and their counts become
 * plain text cells.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.ui.tableRows

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.analytics.common.asPartOf
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.ui.asSignedValue
import ru.x5.dalnetra.analytics.common.ui.asSignedValueWithLfl
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.DetailDomainModel
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableCellContent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableRowUIState
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.mappers.toStringOrUnknown
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.Title
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.TodayAmount
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.TodaySum
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.TurnoverPart
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.WeekAmount
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.WeekSum
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.YearAmount
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns.YearSum

/**
 * Runs inside composition; currentValue is passed to asPartOf as the reference for the turnover
 * share and may be null.
 */
@Composable
internal fun dataRows(
    items: List<DetailDomainModel>,
    currentValue: Int?
): List<TableRowUIState<MainIndicatorsUIColumns>> {
    return items.map { data ->
        TableRowUIState(
            columns = MainIndicatorsUIColumns.entries.associateWith { column ->
                when (column) {
                    Title -> TableCellContent.Simple(data.title.toUi())
                    TurnoverPart -> {
                        val percentage =
                            data.today.sumRubles.asPartOf(currentValue, 1)
                        TableCellContent.Simple(percentage)
                    }

                    // The sum and count cells both pass the week lfl as lflWeek and the year lfl
                    // as lflMonth, so the two cells carry identical comparison values.
                    TodaySum -> TableCellContent.SignedColorizedText(
                        data.today.sumRubles.asSignedValueWithLfl(
                            lflWeek = data.week.lfl,
                            lflMonth = data.year.lfl
                        )
                    )

                    TodayAmount -> TableCellContent.SignedColorizedText(
                        data.today.itemsCount.asSignedValueWithLfl(
                            lflWeek = data.week.lfl,
                            lflMonth = data.year.lfl
                        )
                    )

                    WeekSum -> TableCellContent.ValueWithLfl(
                        data.week.sumRubles.toStringOrUnknown(),
                        data.week.lfl.asSignedValue()
                    )

                    // Week and year counts are shown as plain text with no lfl part, unlike the
                    // matching sum columns.
                    WeekAmount -> TableCellContent.Simple(data.week.itemsCount.toStringOrUnknown())
                    YearSum -> TableCellContent.ValueWithLfl(
                        data.year.sumRubles.toStringOrUnknown(),
                        data.year.lfl.asSignedValue()
                    )

                    YearAmount -> TableCellContent.Simple(data.year.itemsCount.toStringOrUnknown())
                }
            }
        )
    }
}
