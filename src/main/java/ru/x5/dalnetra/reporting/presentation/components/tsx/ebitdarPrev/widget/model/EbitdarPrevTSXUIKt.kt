/*
 * Converts the domain model into the UI model. Each field goes through shared formatting
 * extensions: the month becomes a lowercase month name, last-month plan and fact are rounded and
 * then formatted as money, and the percentages are formatted as percentages.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.model

import ru.x5.dalnetra.analytics.common.toMonthName
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.widget.model.EbitdarPrevTSXModel

fun EbitdarPrevTSXModel.toUi(): EbitdarPrevTSXUI {
    return EbitdarPrevTSXUI(
        monthDt = monthDt.toUi().toMonthName().lowercase(),
        periodDelta = periodDelta.toUi(),
        monthPlan = monthPlan.toUi(),
        lastMonthPlan = lastMonthPlan.toUiRounded().toMoneyWithSign(),
        lastMonthFact = lastMonthFact.toUiRounded().toMoneyWithSign(),
        lastMonthFactPercent = lastMonthFactPercent.toUi().toPercentageWithSign(),
        lastMonthPlanPercent = lastMonthPlanPercent.toUi().toPercentageWithSign(),
        updatedAt = updatedAt.toUiWithTime(),
        isAbovePlan = lastMonthFactPercent?.let {  actualPercent ->
            lastMonthPlanPercent?.let { planPercent ->
                actualPercent >= planPercent
            }
        } ?: false
    )
}
