package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.mapper

import ru.x5.dalnetra.analytics.common.toHoursMinutes
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailModel
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailTableUI

fun ServiceSpeedDetailModel.toUI() = with(this) {
    // A null timeServiceHrs leaves both hours and minutes null.
    val timeServiceMinutes = timeServiceHrs?.toHoursMinutes()
    // isOnPlan is false when the average is null. The value is truncated before comparing, so
    // 1099.9 counts as below 1100.
    ServiceSpeedDetailTableUI(
        id = personnelNo.toUi(),
        cashierFullName = cashierFullName.toUi(),
        pluCnt = pluCnt.toUi(),
        timeServiceHrs = timeServiceHrs.toUi(),
        hours = timeServiceMinutes?.first.toUi(),
        minutes = timeServiceMinutes?.second.toUi(),
        avgServicePluPerHr = avgServicePluPerHrCnt.toUi(),
        isOnPlan = avgServicePluPerHrCnt != null && avgServicePluPerHrCnt?.toInt()!! >= TSCH_SCAN_SPEED_PLAN
    )
}
