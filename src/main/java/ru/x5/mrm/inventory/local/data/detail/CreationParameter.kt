/*
 * Serializable pair of a product code, sent under the key "article", and its counted quantity.
 */
package ru.x5.mrm.inventory.local.data.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreationParameter(
    @SerialName("article") val plu: String,
    val countedQuantity: Float
)
