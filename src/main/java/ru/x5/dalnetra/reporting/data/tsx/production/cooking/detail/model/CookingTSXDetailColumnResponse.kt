/*
 * Describes one serialized table column from the server, with both fields optional and null when
 * absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CookingTSXDetailColumnResponse(
    @SerialName("title")
    val title: String? = null,
    @SerialName("order_key")
    val orderKey: String? = null,
)
