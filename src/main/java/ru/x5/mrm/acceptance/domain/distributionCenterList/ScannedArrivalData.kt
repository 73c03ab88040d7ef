/*
 * Carries the id, blocked flag and typed status of a scanned arrival.
 */
package ru.x5.mrm.acceptance.domain.distributionCenterList

import ru.x5.mrm.acceptance.domain.arrivalList.ArrivalStatus

class ScannedArrivalData(
    val id: Long,
    val isBlocked: Boolean,
    val status: ArrivalStatus,
)
