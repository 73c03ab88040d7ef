/*
 * Kotlinx-serializable model of a box, holding nullable identity and status fields plus required
 * and scanned stamp counts, item quantity and a finished flag.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "virtual" maps to isVirtual and may be absent; the four non-null fields without
 * defaults must be present or decoding fails.
 */
@Serializable
data class AlcoholPackageBoxResponse(
    val id: Int?,
    val number: String?,
    val checkStatus: String?,
    @SerialName("virtual")
    val isVirtual: Boolean? = null,
    val requiredStamps: Int,
    val scannedStamps: Int,
    val itemsQuantity: Int,
    val checkFinished: Boolean
)
