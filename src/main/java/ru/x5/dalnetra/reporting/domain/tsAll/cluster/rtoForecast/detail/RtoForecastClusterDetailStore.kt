/*
 * Holds one store's row in the RTO forecast cluster detail: identifiers, a pagination total, and
 * turnover and motivation-plan percentages, each with formatted text and a color.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail

/**
 * Every field is nullable, and only storeId has a default, null.
 */
data class RtoForecastClusterDetailStore(
    val storeName: String?,
    val sap: String?,
    val storeId: String? = null,
    val paginationTotal: String?,
    val turnoverPrc: Double?,
    val turnoverPrcFormatted: String?,
    val turnoverPrcColor: String?,
    val turnoverMotivationPlanPrc: Double?,
    val turnoverMotivationPlanPrcFormatted: String?,
    val turnoverMotivationPlanPrcColor: String?
)
