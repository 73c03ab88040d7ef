/*
 * A minimal arrival record holding an id, a block flag and a typed ArrivalStatus in place of the
 * list records' status string.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.distributionCenterList

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.ArrivalStatus

class ScannedArrivalData(
    val id: Long,
    val isBlocked: Boolean,
    val status: ArrivalStatus
)
