/*
 * Decoded reclamation pallet or box with its check status and required versus scanned stamp
 * counts.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every JSON key must be present when decoding.
 */
@Serializable
data class ReclamationPalletBoxResponse(
    val id: Long,
    val number: String,
    @SerialName("checkFinished") val isCheckFinished: Boolean,
    val checkStatus: String,
    val requiredStamps: Int,
    val scannedStamps: Int,
    @Suppress("unused") @SerialName("virtual") val isVirtual: Boolean,
)
