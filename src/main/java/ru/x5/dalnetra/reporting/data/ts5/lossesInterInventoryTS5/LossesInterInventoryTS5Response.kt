/*
 * Decodes a JSON payload of loss figures and a loss limit percentage; every field defaults to
 * null, so absent keys decode as null.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesInterInventoryTS5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LossesInterInventoryTS5Response(
    @SerialName("update_time")
    val monthName: String? = null,
    val losses: Losses? = null,
    @SerialName("losses_limit_pct")
    val lossesPlan: Double? = null
) {
    /**
     * Carries the actual losses both as a percentage and as a whole-ruble integer.
     */
    @Serializable
    data class Losses(
        @SerialName("percents")
        val factLossesPct: Double? = null,
        @SerialName("rubles")
        val factLossesValue: Int? = null
    )
}
