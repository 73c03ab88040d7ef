/*
 * Decodes one titled entry pairing a numeric value with a target that is kept as text rather than
 * a number.
 */
package ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so any key may be absent from the JSON.
 */
@Serializable
data class CashierSpeedDetailWeekApiModel(
    @SerialName("title")
    val title: String? = null,
    @SerialName("value")
    val value: Double? = null,
    @SerialName("target")
    val target: String? = null,
)
