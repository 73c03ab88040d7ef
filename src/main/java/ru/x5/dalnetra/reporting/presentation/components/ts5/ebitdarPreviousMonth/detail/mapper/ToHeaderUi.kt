/*
 * Builds the header for the previous-month EBITDAR detail screen from the domain summary. It
 * formats the month, forecast and plan figures and the update time as display strings, with signs
 * added to the percentages and money values.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.mapper

import ru.x5.dalnetra.analytics.common.isGreaterOrEqualTo
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetPrevious.EbitdarPreviousMonthTS5
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.model.EbitdarPreviousMonthHeaderUi

internal fun EbitdarPreviousMonthTS5.toHeaderUi(): EbitdarPreviousMonthHeaderUi {
    // isAbovePlan is true when forecastPct is at least planValuesPct. A null forecastPct yields
    // false without any comparison.
    return EbitdarPreviousMonthHeaderUi(
        monthName = monthName.toUi(),
        forecastPct = forecastPct.toUi().toPercentageWithSign(),
        forecastValue = forecastValue.toUiRounded().toMoneyWithSign(),
        planValuesPct = planValuesPct.toUi().toPercentageWithSign(),
        planValues = planValues.toUiRounded().toMoneyWithSign(),
        isAbovePlan = forecastPct?.let { it isGreaterOrEqualTo planValuesPct } ?: false,
        updatedAt = updatedAt.toUiWithTime(),
    )
}
