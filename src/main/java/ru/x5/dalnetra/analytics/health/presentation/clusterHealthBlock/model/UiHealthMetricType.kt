/*
 * Two cases telling a health metric's kind: STORE or CLUSTER.
 */
package ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.model

enum class UiHealthMetricType() {
    STORE,
    CLUSTER
}
