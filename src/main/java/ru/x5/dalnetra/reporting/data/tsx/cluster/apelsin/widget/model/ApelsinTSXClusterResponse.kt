/*
 * Wraps the decoded result; a missing result field decodes as null.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class ApelsinTSXClusterResponse(
    val result: ApelsinTSXClusterResult? = null
)
