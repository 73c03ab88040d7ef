/*
 * Deserializable response carrying a page of product items, plus an optional message and page
 * count.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "data" fills productItems; every field is nullable but has no default value.
 */
@Serializable
data class ExpirationDatesProductsResponse(
    @SerialName("data")
    val productItems: List<ProductItemResponse>?,
    val message: String?,
    val pageCount: Int?
)
