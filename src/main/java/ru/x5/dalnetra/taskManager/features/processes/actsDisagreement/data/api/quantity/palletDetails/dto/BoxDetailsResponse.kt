/*
 * Serializable description of one box on a pallet, where the JSON keys id, number, checkStatus and
 * virtual map to box-prefixed property names.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so kotlinx.serialization fails decoding when any key is missing.
 */
@Serializable
data class BoxDetailsResponse(
    @SerialName("id") val boxId: Int,
    @SerialName("number") val boxNumber: String,
    @SerialName("checkStatus") val boxCheckStatus: String,
    @SerialName("virtual") val boxIsVirtual: Boolean,
    val article: String,
    val scannedStamps: Int,   // отсканировано марок
    val itemsQuantity: Int,
    val requiredStamps: Int
)
