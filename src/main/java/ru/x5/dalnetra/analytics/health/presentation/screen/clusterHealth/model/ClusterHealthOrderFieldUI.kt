/*
 * Lists the columns a cluster-health table can be sorted by.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model

enum class ClusterHealthOrderFieldUI {
    STORE,
    HEALTH,
    BLOCK
}
