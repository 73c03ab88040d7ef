/*
 * The columns the store detail table can be sorted by.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model

enum class RtoDailyClusterSortField {
    STORE_NAME,
    RTO_TODAY,
    RTO_PLAN,
    RTO_FACT_PLAN_PCT
}
