/*
 * Formats the summary values of a ServiceSpeed for the detail screen header. These are the dates,
 * actual scan speed, planned scan speed and percent change.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toGoodsHour
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.widget.ServiceSpeed
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailHeaderUI

/**
 * Scan speed threshold that the table mapper compares each cashier's average against to set the
 * highlight flag.
 */
const val TSCH_SCAN_SPEED_PLAN = 1100

/**
 * Numeric metrics are cut to Int first. A null metric stays null through ?.toInt() and goes to
 * toUi as null. periodDateYesterday is filled from metricDate, not from periodDate.
 */
fun ServiceSpeed.toUI() = with(this) {
    ServiceSpeedDetailHeaderUI(
        periodDate = periodDate.toUiWithTime(),
        periodDateYesterday = metricDate.toUi(),
        scanSpeed = scanSpeed?.toInt().toUi().toGoodsHour(),
        scanSpeedPlan = scanSpeedPlan?.toInt().toUi().toGoodsHour(),
        scanSpeedIncreasePct = scanSpeedPct?.toInt().toUi().toPercentageWithSign()
    )
}
