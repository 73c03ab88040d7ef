/*
 * Holds verification statistics counts decoded from JSON, mapping two snake_case keys to camelCase
 * properties.
 */
package ru.x5.mrm.priceTagVerification.statistics.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only pluTotal may be null.
 */
@Serializable
class VerificationStatisticsResponse(
    val total: Int,
    @SerialName("plu_total")
    val pluTotal: Int?,
    val wrong: Int,
    val correct: Int,
    val printed: Int,
    @SerialName("to_print")
    val toPrint: Int,
)
