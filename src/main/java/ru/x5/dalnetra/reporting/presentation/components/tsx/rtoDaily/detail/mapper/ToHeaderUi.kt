/*
 * Builds the daily RTO header from sales and plan. It works out the completion percent, the money
 * left and the percent left, then formats each value as a display string.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.widget.model.RtoDaily
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailyHeaderUi

fun RtoDaily.toHeaderUi(): RtoDailyHeaderUi {
    // Отсутствующие значения продаж и плана считаем нулём
    val salesTodayInt = salesToday ?: 0
    // Both zero fallbacks feed only the arithmetic. salesTodayMoney and planMoney are formatted
    // from the original nullable fields.
    val planValue = plan ?: 0
    
    // Calculate percentage (Факт процент)
    val percentFactValue = if (planValue > 0) {
        ((salesTodayInt.toDouble() / planValue.toDouble()) * 100).toInt()
    } else {
        // Avoids division by zero; with no plan the header shows 0% done and 100% left. The
        // percent is truncated: sales of 999 against a plan of 1000 give 99, with 1 left.
        0
    }
    
    // Calculate money left (Осталось денег)
    val moneyLeftValue = (planValue - salesTodayInt).coerceAtLeast(0)
    
    // Calculate inverse percentage (Проценты / Сколько осталось сделать в процентном соотношении)
    // This is 100 - percentFactValue
    val percentLeftValue = (100 - percentFactValue).coerceAtLeast(0)
    
    // Форматируем значения для отображения
    val moneyLeft = moneyLeftValue.toUi()
    val percentLeft = percentLeftValue.toUi()
    val percentFact = percentFactValue.toUi()
    val planValueUi = plan.toUi()

    // Over plan, sales of 1200 against a plan of 1000 give percentFact 120, moneyLeft 0,
    // percentLeft 0 and planCompleted true. With a zero plan, planCompleted is true for any
    // non-negative sales.
    return RtoDailyHeaderUi(
        salesTodayMoney = salesToday.toUi().toMoneyWithSign(),
        planMoney = planValueUi.toMoneyWithSign(),
        moneyLeft = moneyLeft.toMoneyWithSign(),
        percentLeft = percentLeft.toPercentageWithSign(),
        percentFact = percentFact.toPercentageWithSign(),
        planCompleted = salesTodayInt >= planValue,
        updatedAt = updatedAt.toUiWithTime(),
    )
}
