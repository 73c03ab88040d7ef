/*
 * Serializable pair of a plu, which is required, and a position id, which may be null.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails

import kotlinx.serialization.Serializable

@Serializable
data class ActPositionIdData(
    val positionId: String?,
    val plu: String
)
