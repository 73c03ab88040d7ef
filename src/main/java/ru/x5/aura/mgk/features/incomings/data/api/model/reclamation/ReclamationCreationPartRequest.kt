package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Запрос частичного создания рекламации
 *
 */
@Serializable
data class ReclamationCreationPartRequest(
    val incomingId: Long,
    val type: String,
    val driverInvolved: Boolean?,
    @SerialName("positionsType")
    val itemsType: String?,
    val status: String?,
)
