/*
 * Cashier recalculation response in which the JSON keys "expectedAmount" and "denominationAmount"
 * map to renamed properties. Status and denomination count may be null, and message may also be
 * missing.
 */
package ru.x5.aura.mgk.features.maincash.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CashierRecalculationResponse(
    val id: String,
    val status: String?,
    @SerialName("expectedAmount") val expectedAmountCoin: Long,
    @SerialName("denominationAmount") val denominationCount: DenominationCountResponse?,
    val posNumber: Long,
    val message: String? = null,
)
