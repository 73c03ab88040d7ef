/*
 * Lists the columns the cluster detail table can be sorted by.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model

enum class RtoDailyClusterSortField {
    STORE_NAME,
    SAP_ID,
    TURNOVER_PCT,
    TURNOVER_RUB,
    DYNAMIC_RUB,
    DYNAMIC_PCT,
}
