/*
 * Serializable record for one position, identified by posId, with an optional corrected quantity,
 * return quantity and return reason id.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class CorrectedPalletPosition(
    val posId: String,
    val correctedQuantity: Double?,
    val returnQuantity: Double?,
    val returnReasonId: Long?
)
