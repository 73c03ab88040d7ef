/*
 * Converts the alcohol package API's box reply into domain box details. This is the shared mapping
 * that the repository's update and stamp methods return. The check status goes through
 * AlcoholPackageCheckStatus.of, as it does when a position is loaded.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.positionDetails.alcoholPackage

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageBoxResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageBoxDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageCheckStatus

/**
 * countedQuantity is always set to null here. Only loadPosition fills it, taking the value from
 * the position.
 */
internal fun AlcoholPackageBoxResponse.toDomain(
): AlcoholPackageBoxDetails = AlcoholPackageBoxDetails(
    id = id,
    number = number,
    checkStatus = AlcoholPackageCheckStatus.of(checkStatus),
    requiredStamps = requiredStamps,
    scannedStamps = scannedStamps,
    itemsQuantity = itemsQuantity,
    countedQuantity = null,
)
