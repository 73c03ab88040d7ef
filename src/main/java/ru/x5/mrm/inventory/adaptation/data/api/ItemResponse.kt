/*
 * Holds one item as decoded from JSON by kotlinx.serialization, with photo links nested in Photos.
 */
package ru.x5.mrm.inventory.adaptation.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * groupCode has a default, so its key may be absent; no other field has a default.
 */
@Serializable
class ItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    val photos: Photos?,
    val unit: String,
    @SerialName("merch_group_code")
    val groupCode: String? = null,
    val status: Int,
    @SerialName("previous_stock")
    val previousStock: Float?,
    @SerialName("actual_stock")
    val actualStock: Float?
)
