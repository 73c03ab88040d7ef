package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * request to bind tobacco cis with position
 */
@Deprecated("")
@Serializable
internal data class BindPositionCisRequest(
    @SerialName("value") val tobaccoCis: String
)
