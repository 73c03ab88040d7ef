/*
 * Serializable model of one column, read from the JSON keys title and order_key; either key may be
 * missing and then decodes to null.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CafeProductionDetailColumnResponse(
    @SerialName("title") val title: String? = null,
    @SerialName("order_key") val orderKey: String? = null,
)
