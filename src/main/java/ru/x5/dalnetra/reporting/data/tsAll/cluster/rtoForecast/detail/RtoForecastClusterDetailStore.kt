/*
 * A serializable row for one store, mapping snake_case JSON keys onto nullable properties. Each of
 * the two turnover percentages arrives three ways: a raw Double, a ready-formatted string and a
 * color string, so display code can use the values as given.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The pagination total is decoded as a String, not a number, so any arithmetic on it needs parsing
 * first.
 */
@Serializable
data class RtoForecastClusterDetailStore(
    @SerialName("store_name_with_sap")
    val storeName: String?,
    @SerialName("sap_id")
    val sap: String?,
    @SerialName("pagination_total")
    val paginationTotal: String?,
    @SerialName("turnover_prc")
    val turnoverPrc: Double?,
    @SerialName("turnover_prc_formatted")
    val turnoverPrcFormatted: String?,
    @SerialName("turnover_prc__color")
    val turnoverPrcColor: String?,
    @SerialName("turnover_motivation_plan_prc")
    val turnoverMotivationPlanPrc: Double?,
    @SerialName("turnover_motivation_plan_prc_formatted")
    val turnoverMotivationPlanPrcFormatted: String?,
    @SerialName("turnover_motivation_plan_prc__color")
    val turnoverMotivationPlanPrcColor: String?,
)
