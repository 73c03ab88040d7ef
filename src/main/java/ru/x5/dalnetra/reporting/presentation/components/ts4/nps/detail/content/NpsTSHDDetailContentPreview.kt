/*
 * Supplies sample content for the NPS TSHD detail screen by rendering NpsTSHDDetailContent twice
 * inside a FlowColumnScope. The first call builds a full NpsTSHDDetailState by hand: a header in
 * Content state, a chart in Error state, and a table in Content state with four question rows. The
 * second call passes NpsTSHDDetailState() with its default values instead. Both calls pass
 * WidgetType.NPS_TSHD, a bare Modifier and empty lambdas for every callback, so clicks, filter
 * presses, scrolling and report requests do nothing. The two calls share no state.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.noData.RawDouble
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model.HappinessVariant
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model.NpsTSHDColor
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component.NpsTSHDChartState
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component.NpsTSHDDetailState
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component.NpsTSHDHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component.NpsTSHDTableState
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDDetailItemUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDDetailUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.model.NpsTSHDUI

/**
 * Typed as a composable extension on FlowColumnScope, so it can only run where such a scope is the
 * receiver, and it emits the two NpsTSHDDetailContent calls one after the other. The four table
 * rows pair metricDeltaColor with metricDeltaIcon as GREEN with up, RED with down, RED with up and
 * grey with down. The third row carries н/д as its delta text, so mixed-case colour strings and a
 * non-numeric delta reach the table together. Table metrics are pre-formatted strings with comma
 * decimals, such as 100,0, while the header's metricAmt pairs 96.0 with the text 96 in RawDouble.
 */
internal val npsTSHDDetailContentPreview: @Composable FlowColumnScope.() -> Unit = {
    NpsTSHDDetailContent(
        widgetType = WidgetType.NPS_TSHD,
        modifier = Modifier,
        state = NpsTSHDDetailState(
            headerState = NpsTSHDHeaderState.Content(
                NpsTSHDUI(
                    hasDetail = false,
                    period = "Январь",
                    primaryText = "96%",
                    primaryColor = NpsTSHDColor.GREEN,
                    metricAmt = RawDouble(96.0, "96"),
                    secondaryText = "5 п.п.",
                    secondaryColor = "green",
                    secondarySummaryText = "1 п.п, к пред мес",
                    arrowDirection = "up",
                    updatedAtFmt = "14 февраля, 15:44",
                    mood = HappinessVariant.HAPPY,
                    updatedAt = "14 февраля, 15:44",
                    isNpsNegative = false
                )
            ),
            chartState = NpsTSHDChartState.Error,
            tableState = NpsTSHDTableState.Content(
                NpsTSHDDetailUI(
                    listOf(
                        NpsTSHDDetailItemUI(
                            firstDayOfMonthDt = "2025-01-31",
                            questNm = "Качество",
                            metricAmt = "100,0",
                            metricDeltaAmt = "20,0",
                            metricDeltaColor = "GREEN",
                            metricDeltaIcon = "up"
                        ),
                        NpsTSHDDetailItemUI(
                            firstDayOfMonthDt = "2025-01-31",
                            questNm = "Вежливость и отзывчивость",
                            metricAmt = "100,0",
                            metricDeltaAmt = "20,0",
                            metricDeltaColor = "RED",
                            metricDeltaIcon = "down"
                        ),
                        NpsTSHDDetailItemUI(
                            firstDayOfMonthDt = "2025-01-31",
                            questNm = "Атмосфера в магазине",
                            metricAmt = "100,0",
                            metricDeltaAmt = "н/д",
                            metricDeltaColor = "RED",
                            metricDeltaIcon = "up"
                        ),
                        NpsTSHDDetailItemUI(
                            firstDayOfMonthDt = "2025-01-31",
                            questNm = "Соответствие цен на кассе и полке",
                            metricAmt = "100,0",
                            metricDeltaAmt = "20,0",
                            metricDeltaColor = "grey",
                            metricDeltaIcon = "down"
                        )
                    )
                )
            )
        ),
        onClick = {},
        onClickWidgetWhiteButton = {},
        onClickFilterButton = {},
        onScroll = {},
        onClickShowReports = {}
    )
    NpsTSHDDetailContent(
        widgetType = WidgetType.NPS_TSHD,
        modifier = Modifier,
        state = NpsTSHDDetailState(),
        onClick = {},
        onClickWidgetWhiteButton = {},
        onClickFilterButton = {},
        onScroll = {},
        onClickShowReports = {}
    )
}
