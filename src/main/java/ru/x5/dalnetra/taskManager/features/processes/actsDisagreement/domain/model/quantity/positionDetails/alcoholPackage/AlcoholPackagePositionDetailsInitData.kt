/*
 * Holds a reclamation id, a pallet id and number, position id data and an optional box number, and
 * can be serialized with kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.ActPositionIdData

/**
 * Because boxNumber defaults to null, decoded input may omit it, while every other property must
 * be present.
 */
@Serializable
data class AlcoholPackagePositionDetailsInitData(
    val reclamationId: String,
    val palletId: Long,
    val palletNumber: String,
    val positionIdData: ActPositionIdData,
    val boxNumber: String? = null
)
