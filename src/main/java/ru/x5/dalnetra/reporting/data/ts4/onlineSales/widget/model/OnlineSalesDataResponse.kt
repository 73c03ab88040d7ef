/*
 * Holds one online-sales widget payload decoded with kotlinx.serialization, pairing revenue and
 * average request quantity values with their formatted texts, deltas and color strings.
 */
package ru.x5.dalnetra.reporting.data.ts4.onlineSales.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing JSON key decodes as null rather than failing;
 * revenueRatioText is read from the revenue_delta_value key, and updatedAt from
 * detail_updated_at_text.
 */
@Serializable
data class OnlineSalesDataResponse(
    val period: String? = null,
    @SerialName("revenue_rub") val revenueRub: Double? = null,
    @SerialName("revenue_text") val revenueText: String? = null,
    @SerialName("revenue_delta_ratio") val revenueRatio: Double? = null,
    @SerialName("revenue_delta_value") val revenueRatioText: String? = null,
    @SerialName("avg_request_qty") val avgRequest: Double? = null,
    @SerialName("avg_request_qty_fmt") val avgRequestText: String? = null,
    @SerialName("avg_request_delta") val avgRequestDelta: Double? = null,
    @SerialName("avg_request_delta_fmt") val avgRequestDeltaText: String? = null,
    @SerialName("main_color") val mainColor: String? = null,
    @SerialName("revenue_color") val revenueColor: String? = null,
    @SerialName("avg_request_color") val avgRequestColor: String? = null,
    @SerialName("detail_updated_at_text") val updatedAt: String? = null
)
