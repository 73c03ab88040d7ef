/*
 * Serializable column description whose `order_key` property is read into `orderKey`.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both properties default to null, so absent keys still decode.
 */
@Serializable
data class BakeryTSXDetailColumnResponse(
    val title: String? = null,
    @SerialName("order_key") val orderKey: String? = null
)
