/*
 * Maps a domain CashierSpeedModel into the all-string CashierSpeedWidgetUI that the widget
 * displays. Each field goes through one of the imported noData formatting helpers.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithComma
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model.CashierSpeedModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.model.CashierSpeedWidgetUI

/**
 * hasDeviations becomes false when it is null, and statusColor is passed through unchanged. Each
 * other field uses the helper chosen for it: weekNumber and slowlyCashier use toUiRounded, and
 * value and deltaLastWeek use toUiWithComma.
 */
internal fun CashierSpeedModel.toUi(): CashierSpeedWidgetUI {
    return CashierSpeedWidgetUI(
        weekNumber = weekNumber
            .toUiRounded(),
        hasDeviations = hasDeviations ?: false,
        worstCategory = worstCategory
            .toUi(),
        value = value
            .toUiWithComma(),
        deltaLastWeek = deltaLastWeek
            .toUiWithComma(),
        deltaText = deltaText
            .toUi(),
        statusColor = statusColor,
        lastUpdated = lastUpdated
            .toUiWithTime(),
        slowlyCashier = slowlyCashier
            .toUiRounded()
    )
}
