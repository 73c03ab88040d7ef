/*
 * Lists the health widgets, each entry carrying the string key it exposes through
 * CommonWidgetType; the cluster, store and store-metrics entries come in TSX and TS5 pairs.
 */
package ru.x5.dalnetra.analytics.common

enum class HealthWidgetType(override val key: String) : CommonWidgetType {
    CLUSTER_HEALTH_TSX(key = "cluster_health_tsx"),
    CLUSTER_HEALTH_TS5(key = "cluster_health_ts5"),
    STORE_HEALTH_TSX(key = "store_health_tsx"),
    STORE_HEALTH_TS5(key = "store_health_ts5"),
    STORE_METRICS_HEALTH_TSX(key = "store_metrics_health_tsx"),
    STORE_METRICS__HEALTH_TS5(key = "store_metrics_health_ts5")
}
