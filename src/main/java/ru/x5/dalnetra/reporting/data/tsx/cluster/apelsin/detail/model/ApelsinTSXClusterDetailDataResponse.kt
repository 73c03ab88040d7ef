/*
 * Holds one store's row of cluster detail data, decoded by kotlinx.serialization from snake_case
 * JSON keys: week, month and year percentages, each paired with a color string.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except sap_id defaults to null when its key is absent; sap_id has no default, so
 * under default Json settings the key must be present, though its value may be null.
 */
@Serializable
data class ApelsinTSXClusterDetailDataResponse(
    @SerialName("store_name") val storeName: String? = null,
    @SerialName("sap_id") val sap: String?,
    @SerialName("week_pct") val weekPct: Double? = null,
    @SerialName("month_pct") val monthPct: Double? = null,
    @SerialName("year_pct") val yearPct: Double? = null,
    @SerialName("week_pct_color") val weekPctColor: String? = null,
    @SerialName("month_pct_color") val monthPctColor: String? = null,
    @SerialName("year_pct_color") val yearPctColor: String? = null,
)
