/*
 * Item model for kotlinx.serialization that maps snake_case keys such as previous_stock to
 * camelCase properties.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only groupCode has a default, so it alone may be missing from the input; the other nullable
 * fields still need their keys under default Json settings.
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
    val actualStock: Float?,
)
