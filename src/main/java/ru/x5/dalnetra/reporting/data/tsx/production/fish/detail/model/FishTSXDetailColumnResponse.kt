/*
 * Decoded table column: a title plus an order key read from the JSON field order_key, both null
 * when absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FishTSXDetailColumnResponse(
    val title: String? = null,
    @SerialName("order_key")val orderKey: String? = null,
)
