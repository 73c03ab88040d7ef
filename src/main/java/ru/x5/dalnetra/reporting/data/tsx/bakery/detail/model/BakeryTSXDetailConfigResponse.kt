/*
 * Serializable holder for an optional detail table, which becomes null when the input omits it.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class BakeryTSXDetailConfigResponse(
    val table: BakeryTSXDetailTableResponse? = null
)
