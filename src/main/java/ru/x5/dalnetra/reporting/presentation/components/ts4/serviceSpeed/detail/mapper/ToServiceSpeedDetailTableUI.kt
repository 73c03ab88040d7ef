/*
 * Converts one cashier's detail record into a table row. Values go through toUi, service time is
 * also split into hours and minutes, and a highlight flag is set against TSCH_SCAN_SPEED_PLAN.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.mapper

import ru.x5.dalnetra.analytics.common.toHoursMinutes
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailModel
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailTableUI

fun ServiceSpeedDetailModel.toUI() = with(this) {
    // Holds the hours and minutes pair from toHoursMinutes. If timeServiceHrs is null, both parts
    // become null.
    val timeServiceMinutes = timeServiceHrs?.toHoursMinutes()
    // avgServiceBGColor is true only when the average is not null and its Int value is at least
    // 1100. For example, 1100 gives true and 1099 gives false. A null average gives false because
    // the && check stops before the !! is reached.
    ServiceSpeedDetailTableUI(
        personnelNo = personnelNo.toUi(),
        cashierFullName = cashierFullName.toUi(),
        pluCnt = pluCnt.toUi(),
        timeServiceFull = timeServiceHrs.toUi(),
        timeServiceHours = timeServiceMinutes?.first.toUi(),
        timeServiceMinutes = timeServiceMinutes?.second.toUi(),
        avgServicePluPerHrCnt = avgServicePluPerHrCnt.toUi(),
        avgServiceBGColor = avgServicePluPerHrCnt != null && avgServicePluPerHrCnt?.toInt()!! >= TSCH_SCAN_SPEED_PLAN
    )
}
