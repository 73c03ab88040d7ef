/*
 * String sort keys for the health table, where a leading minus marks descending order; the block
 * values end or begin with a colon, so they are fragments, not whole keys.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.model

internal object ClusterHealthOrdering {
    const val STORE_ASC = "store:name"
    const val STORE_DESC = "-store:name"
    const val BLOCK_ASC = "block:"
    const val BLOCK_DESC = "-block:"
    const val BLOCK_BASE = ":score"
    const val HEALTH_ASC = "store:score"
    const val HEALTH_DESC = "-store:score"
}
