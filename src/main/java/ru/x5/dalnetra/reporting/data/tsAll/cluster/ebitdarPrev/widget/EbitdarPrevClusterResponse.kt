/*
 * Top-level response wrapper; when the JSON has no result key, result decodes to null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.widget

import kotlinx.serialization.Serializable

@Serializable
data class EbitdarPrevClusterResponse(
    val result: EbitdarPrevClusterResult? = null
)
