/*
 * Maps one JSON object holding a group name and integer counts onto a Kotlin class via
 * kotlinx.serialization.
 */
package ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an absent key decodes as null rather than failing;
 * SerialName ties each snake_case key to its property.
 */
@Serializable
data class PriceVerificationDetailWeekResponse(
    @SerialName("ui_name") val groupName: String? = null,
    @SerialName("plu_cnt_fact") val pluFact: Int? = null,
    @SerialName("total") val total: Int? = null,
    @SerialName("wrong") val wrong: Int? = null,
    @SerialName("share_wrong") val shareWrong: Int? = null,
    @SerialName("percent_completion") val percentCompletion: Int? = null
)
