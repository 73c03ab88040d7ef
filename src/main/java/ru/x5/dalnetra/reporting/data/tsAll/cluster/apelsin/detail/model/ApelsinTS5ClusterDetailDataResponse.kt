/*
 * Holds one store row of the cluster-detail payload, decoded by kotlinx.serialization with
 * snake_case JSON keys.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sap lacks a default, so under default Json settings its key must be present, even as null;
 * any other missing key decodes to null.
 */
@Serializable
data class ApelsinTS5ClusterDetailDataResponse(
    @SerialName("store_name") val storeName: String? = null,
    @SerialName("sap_id") val sap: String?,
    @SerialName("week_pct") val weekPct: Double? = null,
    @SerialName("month_pct") val monthPct: Double? = null,
    @SerialName("year_pct") val yearPct: Double? = null,
    @SerialName("week_pct_color") val weekPctColor: String? = null,
    @SerialName("month_pct_color") val monthPctColor: String? = null,
    @SerialName("year_pct_color") val yearPctColor: String? = null,
)
