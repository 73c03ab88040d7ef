/*
 * Maps the domain RtoComplete model into RtoCompleteUi by passing each nullable field through the
 * shared toUi helpers, so the view receives strings and one boolean.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.model

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.widget.model.RtoComplete

/**
 * A null hasDetail becomes false, and a null quantity stays null through the safe call until toUi
 * handles it, before the sign formatting is applied.
 */
fun RtoComplete.toUiData(): RtoCompleteUi {
    return RtoCompleteUi(
        updatedAt = updatedAt.toUiWithTime(),
        period = period.toUi(),
        color = color.toUi(),
        hasDetail = hasDetail ?: false,
        currentMonthNum = currentMonthNum.toUi(),
        // Quantities are truncated to whole numbers before formatting
        currentMonthFactQty = currentMonthFactQty?.toInt().toUi().toMoneyWithSign(),
        currentMonthPlanQty = currentMonthPlanQty?.toInt().toUi().toMoneyWithSign(),
        currentMonthFactPct = currentMonthFactPct.toUi().toPercentageWithSign(),
    )
}
