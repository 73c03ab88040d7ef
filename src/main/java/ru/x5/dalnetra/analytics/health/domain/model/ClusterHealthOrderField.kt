/*
 * Columns by which cluster health data can be ordered, used as the field of ClusterHealthSort.
 */
package ru.x5.dalnetra.analytics.health.domain.model

enum class ClusterHealthOrderField {
    STORE,
    HEALTH,
    BLOCK
}
