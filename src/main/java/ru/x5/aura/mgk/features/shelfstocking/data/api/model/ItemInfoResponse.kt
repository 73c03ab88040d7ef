/*
 * Holds one item's details, decoded from a serialized response, including optional merch group,
 * quantity and stock figures, distribution data and storage places.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.api.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding expects every key; the nullable ones may hold null.
 */
@Serializable
data class ItemInfoResponse(
    val itemId: String,
    val itemName: String,
    val uomCode: String,
    val uomName: String,
    val merchGroupId: String?,
    val merchGroupName: String?,
    val quant: Double?,
    val lastReceiptQuantity: Double?,
    val stock: Double?,
    val distributionInfo: DistributionInfoResponse?,
    val itemPlaces: List<ItemStoragePlaceResponse>,
)
