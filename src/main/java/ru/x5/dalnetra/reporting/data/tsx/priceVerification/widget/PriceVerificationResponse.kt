/*
 * Carries a price verification widget's totals, correct and wrong counts and percentages, decoded
 * by kotlinx.serialization with snake_case JSON keys mapped through SerialName.
 */
package ru.x5.dalnetra.reporting.data.tsx.priceVerification.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object missing any of these keys still decodes instead
 * of failing.
 */
@Serializable
data class PriceVerificationResponse(
    val total: Int? = null,
    @SerialName("plu_total") val pluTotal: Int? = null,
    val wrong: Int? = null,
    val correct: Int? = null,
    @SerialName("correct_percent") val correctPercent: Int? = null,
    @SerialName("wrong_percent") val wrongPercent: Int? = null
)
