/*
 * Turns an EbitdarPreviousMonthTS5 domain value into the string-only item the previous-month
 * widget renders. Percentages pass through toUi and then toPercentageWithSign, while money values
 * are first rounded with toUiRounded and then given a sign by toMoneyWithSign.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.widget.mapper

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetPrevious.EbitdarPreviousMonthTS5
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.widget.model.EbitdarPreviousMonthWidgetUitItem

fun EbitdarPreviousMonthTS5.toWidgetUi(): EbitdarPreviousMonthWidgetUitItem {

    val monthName = this.monthName.toUi()
    val forecastPct = this.forecastPct.toUi().toPercentageWithSign()
    val forecastValue = this.forecastValue.toUiRounded().toMoneyWithSign()
    val planValuesPct = this.planValuesPct.toUi().toPercentageWithSign()
    val planValues = this.planValues.toUiRounded().toMoneyWithSign()

    // Compared on the raw percentages, not on the formatted strings
    val isAbovePlan = this.forecastPct?.let { forecast ->
        this.planValuesPct?.let { plan -> forecast >= plan }
    } ?: false

    // isAbovePlan is false whenever either raw percentage is null, and a forecast equal to the
    // plan, such as 100 against 100, counts as above plan.
    return EbitdarPreviousMonthWidgetUitItem(
        monthName = monthName,
        forecastPct = forecastPct,
        forecastValue = forecastValue,
        planValuesPct = planValuesPct,
        planValues = planValues,
        isAbovePlan = isAbovePlan
    )
}
