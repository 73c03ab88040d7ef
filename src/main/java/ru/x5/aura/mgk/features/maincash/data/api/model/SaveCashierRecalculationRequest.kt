/*
 * Serializable request body carrying denomination counts, with defaults for device and close.
 */
package ru.x5.aura.mgk.features.maincash.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SaveCashierRecalculationRequest(
    val device: String = "aura",
    @SerialName("denominationAmount")
    val denominationCounts: DenominationCountResponse,
    val close: Boolean = true,
)
