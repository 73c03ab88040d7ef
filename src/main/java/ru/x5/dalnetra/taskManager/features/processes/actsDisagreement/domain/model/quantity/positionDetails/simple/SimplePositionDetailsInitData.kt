/*
 * Serializable set of reclamation and pallet identifiers, optional net weight, position id data
 * and the isInDoc flag.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.ActPositionIdData

/**
 * The kotlinx.serialization plugin builds a serializer from these properties, so ActPositionIdData
 * must be serializable too.
 */
@Deprecated("Migrated from Una: ActSimplePositionScreen args")
@Serializable
data class SimplePositionDetailsInitData(
    val reclamationId: String,
    val palletId: Long,
    val palletNumber: String,
    val netWeight: Float?,
    val positionIdData: ActPositionIdData,
    val isInDoc: Boolean,
)
