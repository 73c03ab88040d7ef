package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Box info within position details response
 */
@Serializable
internal data class BoxResponse(
    val id: Int?,
    val number: String?,
    val checkStatus: String?,
    @SerialName("virtual") val isVirtual: Boolean?,
    val requiredStamps: Int,
    val scannedStamps: Int,
    val itemsQuantity: Int,
    val checkFinished: Boolean
)
