/*
 * Bundles a reclamation id, pallet id and number, position identifiers and an in-document flag
 * into one kotlinx-serializable value.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.ActPositionIdData

/**
 * Every property type, including ActPositionIdData, must be serializable; isInDoc falls back to
 * true when a constructor call or decoded input omits it.
 */
@Serializable
@Deprecated(message = "Migrated from Una: ActAlcoholPositionScreenData")
data class AlcoholPositionDetailsInitData(
    val reclamationId: String,
    val palletId: Long,
    val palletNumber: String,
    val positionIdData: ActPositionIdData,
    val isInDoc: Boolean = true,
)
