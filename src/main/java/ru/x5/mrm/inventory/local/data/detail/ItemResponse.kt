/*
 * Deserialized item details: the JSON "article" field fills plu, and barcode becomes null when the
 * key is absent.
 */
package ru.x5.mrm.inventory.local.data.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemResponse(
    @SerialName("article") val plu: String,
    val barcode: BarcodeResponse? = null,
    val merchandiseGroupId: String?,
    val merchandiseGroupName: String?,
)
