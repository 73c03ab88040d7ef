/*
 * Holds summary totals decoded from a JSON response, mapping snake_case keys onto Kotlin
 * properties through kotlinx.serialization.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key absent from the JSON decodes to null instead of
 * failing deserialization.
 */
@Serializable
data class OosTotalResponse(
    @SerialName("missing_amount") val missingAmount: Int? = null,
    @SerialName("total_amount") val totalAmount: Int? = null,
    @SerialName("missing_amount_pct") val missingAmountPct: Double? = null,
    @SerialName("oos") val oos: Double? = null,
    @SerialName("fast_mover_amount") val fastMoverAmount: Double? = null,
    @SerialName("slow_mover_amount") val slowMoverAmount: Double? = null,
)
