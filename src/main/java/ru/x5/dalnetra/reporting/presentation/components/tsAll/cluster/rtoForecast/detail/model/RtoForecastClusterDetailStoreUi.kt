/*
 * Holds one store row of the forecast detail table as display strings built by toUi.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model

/**
 * The sap field is filled from the domain storeId.
 */
data class RtoForecastClusterDetailStoreUi(
    val storeName: String,
    val sap: String,
    val paginationTotal: String,
    val turnoverPrcFormatted: String,
    val turnoverPrcColor: String,
    val turnoverMotivationPlanPrcFormatted: String,
    val turnoverMotivationPlanPrcColor: String,
)
