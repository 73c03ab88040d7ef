/*
 * Turns a table sort choice into the ordering string for the remote stores table, or null for the
 * default direction.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.mapper

import ru.x5.dalnetra.analytics.common.domain.SortDirection
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthOrderField
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthSort

/**
 * STORE and HEALTH use fixed keys, while BLOCK embeds the sort's id, so id 7 descending gives
 * "-block:7:score".
 */
public fun ClusterHealthSort.toRemoteOrdering(): String? {
    return when (field) {
        ClusterHealthOrderField.STORE -> {
            getOrdering("store:name", "-store:name")
        }
        ClusterHealthOrderField.HEALTH -> {
            getOrdering("store:score", "-store:score")
        }
        ClusterHealthOrderField.BLOCK -> {
            getOrdering("block:", "-block:", ":score", id)
        }
    }
}

private fun ClusterHealthSort.getOrdering(
    ascParameter: String,
    descParameter: String,
    base: String? = null,
    id: Int? = null,
): String? {
    // Descending differs only by the leading minus. The id is appended before base, and each is
    // skipped when null, so STORE and HEALTH keys come out as given.
    return when (direction) {
        SortDirection.ASC -> buildString {
            append(ascParameter)
            id?.let {
                append(id)
            }
            base?.let {
                append(base)
            }
        }

        SortDirection.DESC -> buildString {
            append(descParameter)
            id?.let {
                append(id)
            }
            base?.let {
                append(base)
            }
        }

        SortDirection.DEFAULT -> null
    }
}
