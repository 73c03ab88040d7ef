/*
 * Decoded config wrapper holding an optional table description, null when the JSON omits it.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class FishTSXDetailConfigResponse(
    val table: FishTSXDetailTableResponse? = null
)
