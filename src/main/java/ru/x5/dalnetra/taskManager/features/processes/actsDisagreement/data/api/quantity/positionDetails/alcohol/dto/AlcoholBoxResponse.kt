/*
 * Holds one alcohol box decoded by kotlinx.serialization: its identifiers, check state, and
 * required versus scanned stamp counts.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcohol.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isVirtual (JSON key "virtual") and checkFinished have defaults, so only they may be absent;
 * other keys must appear, even as null.
 */
@Serializable
data class AlcoholBoxResponse(
    val id:Int?,
    val number:String?,
    val checkStatus: String?,
    @SerialName("virtual") val isVirtual: Boolean? = null,
    val requiredStamps: Int?,
    val scannedStamps:Int?,
    val itemsQuantity:Int?,
    val checkFinished:Boolean? = null,
)
