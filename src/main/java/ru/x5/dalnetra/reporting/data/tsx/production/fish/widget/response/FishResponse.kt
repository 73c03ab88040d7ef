/*
 * Top-level wrapper, where a missing result key deserializes to null instead of failing.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.response

import kotlinx.serialization.Serializable

@Serializable
data class FishResponse(
    val result: FishResultResponse? = null,
)
