/*
 * Converts one response row into the domain model by copying all five fields unchanged. Nulls pass
 * straight through, and nothing is defaulted or validated.
 */
package ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.mapper

import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.model.ServiceSpeedDetailResponse
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailModel

internal fun ServiceSpeedDetailResponse.toDomain(): ServiceSpeedDetailModel =
    ServiceSpeedDetailModel(
        personnelNo = personnelNo,
        cashierFullName = cashierFullName,
        pluCnt = pluCnt,
        timeServiceHrs = timeServiceHrs,
        avgServicePluPerHrCnt = avgServicePluPerHrCnt
    )
