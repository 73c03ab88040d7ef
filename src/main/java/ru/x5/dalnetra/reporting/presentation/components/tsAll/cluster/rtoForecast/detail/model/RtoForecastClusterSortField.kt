/*
 * Lists the columns the store detail table can be sorted by.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model

enum class RtoForecastClusterSortField {
    STORE_NAME,
    TURNOVER_PRC,
    TURNOVER_MOTIVATION_PLAN_PRC
}
