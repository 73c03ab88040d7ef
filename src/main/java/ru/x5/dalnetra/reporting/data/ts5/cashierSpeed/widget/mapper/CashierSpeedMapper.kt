package ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.widget.mapper

import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.widget.model.CashierSpeedResponse
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model.CashierSpeedModel
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model.CashierSpeedStatusColor

/**
 * Преобразует [CashierSpeedResponse] → [CashierSpeedModel].
 */
fun CashierSpeedResponse.toDomain(): CashierSpeedModel = CashierSpeedModel(
    weekNumber = weekNumber,
    hasDeviations = hasDeviations,
    worstCategory = worstCategory,
    value = value,
    deltaLastWeek = deltaLastWeek,
    deltaText = deltaText,
    statusColor = CashierSpeedStatusColor.fromString(statusColor),
    lastUpdated = lastUpdated,
    slowlyCashier = slowlyCashier,
)
