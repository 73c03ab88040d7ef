/*
 * Deserialized item-search result: the JSON key article is read into plu, and a missing barcode
 * defaults to null.
 */
package ru.x5.mrm.inventory.local.data.positionCounting

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemExpandResponse(
    @SerialName("article") val plu: String,
    val barcode: BarcodeResponse? = null,
    val merchandiseGroupId: String?,
    val merchandiseGroupName: String?,
    val itemName: String?,
    val itemIds: List<String>?,
    val unitOfMeasureCode: String,
    val regularPrice: Float?
)
