/*
 * Defines a composable lambda with a FlowColumnScope receiver that renders
 * CashierSpeedDetailContent once, with the header, table and period sections all in their Content
 * state. The whole state is built inline from literal strings: a header summary, a one-row table
 * and a two-entry period filter map. All six positional callbacks are empty lambdas, so any event
 * they would report does nothing here. The state object is rebuilt from scratch each time the
 * lambda runs, and nothing is kept between runs.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model.CashierSpeedStatusColor
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedDetailState
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedPeriodState
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedTableState
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailItemUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailWeekUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedPeriodsUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.model.CashierSpeedWidgetUI

/**
 * The single table row holds a metric name, a person, a plan value and four week entries ordered
 * from week 6 down to week 3. The column list passed after the three integer arguments starts with
 * three field keys, followed by the same four week titles in the same order, so each title in that
 * list matches one week entry in the row. The period map pairs each display label with a string
 * value. Only the arguments after the six callbacks are named: isOrientationUnlocked is set to
 * true and widgetType is CASHIER_SPEED_TS5.
 */
internal val cashierSpeedDetailContentLambda: @Composable FlowColumnScope.() -> Unit = {
    CashierSpeedDetailContent(
        CashierSpeedDetailState(
            headerState = CashierSpeedHeaderState.Content(
                data = CashierSpeedWidgetUI(
                    weekNumber = "41",
                    hasDeviations = true,
                    worstCategory = "Табак",
                    value = "11,80",
                    deltaLastWeek = "-7,00%",
                    deltaText = "к пред.неделе",
                    statusColor = CashierSpeedStatusColor.RED,
                    lastUpdated = "2026-02-01T08:30:00Z",
                    slowlyCashier = "40",
                ),
            ),
            tableState = CashierSpeedTableState.Content(
                data = CashierSpeedDetailUI(
                    listOf(
                        CashierSpeedDetailItemUI(
                            "Штучный товар",
                            "Петров Андрей Викторович",
                            "2,5",
                            listOf(
                                CashierSpeedDetailWeekUI(
                                    title = "Неделя 6 (02.02-08.02)",
                                    value = "2,88",
                                    target = "red",
                                ),
                                CashierSpeedDetailWeekUI(
                                    title = "Неделя 5 (26.01-01.02)",
                                    value = "2,86",
                                    target = "red",
                                ),
                                CashierSpeedDetailWeekUI(
                                    title = "Неделя 4 (19.01-25.01)",
                                    value = "2,81",
                                    target = "red",
                                ),
                                CashierSpeedDetailWeekUI(
                                    title = "Неделя 3 (12.01-18.01)",
                                    value = "2,9",
                                    target = "red",
                                ),
                            ),
                        ),
                    ),
                    1,
                    1,
                    1,
                    listOf(
                        "metric_name",
                        "fio",
                        "metric_plan_value",
                        "Неделя 6 (02.02-08.02)",
                        "Неделя 5 (26.01-01.02)",
                        "Неделя 4 (19.01-25.01)",
                        "Неделя 3 (12.01-18.01)",
                    ),
                ),
            ),
            periodState = CashierSpeedPeriodState.Content(
                data = CashierSpeedPeriodsUI(mapOf("Все" to "0", "Ниже цели" to "1")),
            ),
        ),
        Modifier,
        {},
        {},
        {},
        {},
        {},
        {},
        isOrientationUnlocked = true,
        widgetType = WidgetType.CASHIER_SPEED_TS5,
    )
}
