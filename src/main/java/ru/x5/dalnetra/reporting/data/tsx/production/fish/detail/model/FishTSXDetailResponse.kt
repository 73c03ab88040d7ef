/*
 * Deserializable wrapper whose only field, result, defaults to null when the JSON omits it.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class FishTSXDetailResponse(
    val result: FishTSXDetailResultResponse? = null,
)
