/*
 * Decodes per-denomination counts from JSON with kotlinx.serialization, mapping each "quantityN"
 * key to the matching amountN property and "coinsAmount" to countOfCoins.
 */
package ru.x5.aura.mgk.features.maincash.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to 0, so a key absent from the JSON decodes as zero rather than failing.
 */
@Serializable
data class DenominationCountResponse(
    @SerialName("quantity10") val amount10: Long = 0,
    @SerialName("quantity50") val amount50: Long = 0,
    @SerialName("quantity100") val amount100: Long = 0,
    @SerialName("quantity200") val amount200: Long = 0,
    @SerialName("quantity500") val amount500: Long = 0,
    @SerialName("quantity1000") val amount1000: Long = 0,
    @SerialName("quantity2000") val amount2000: Long = 0,
    @SerialName("quantity5000") val amount5000: Long = 0,
    @SerialName("coinsAmount") val countOfCoins: Long = 0,
)
