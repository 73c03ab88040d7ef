/*
 * Models one product entry that kotlinx.serialization decodes from JSON, with every field nullable
 * so that JSON null values decode without failing.
 */
package ru.x5.una.features.expirationDates.data.productList.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key shelflifeBatches is read into the singular property shelflifeBatch, a list of batch
 * entries.
 */
@Serializable
data class ProductItemResponse(
    val markFlag: Boolean?,
    val merchandiseGroupId: String?,
    val merchandiseGroupName: String?,
    val name: String?,
    val itemId: String?,
    val regularPrice: Double?,
    val sellingPrice: Double?,
    @SerialName("shelflifeBatches")
    val shelflifeBatch: List<ShelflifeBatchResponse>?,
    val stock: Double?,
    val uomCode: String?
)
