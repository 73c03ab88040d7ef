/*
 * Decodes the top-level wrapper, whose data list holds the tree's root items.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class EbitdarDetailTS5Response(
    val data: List<EbitdarDetailItem>? = null
)
