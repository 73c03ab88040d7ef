/*
 * Holds one item's storage distribution as decoded data: item and unit identity, document
 * references, quantities and a nested list of storage places, with most fields allowed to be null.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.api.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the decoder; itemId, itemName, uomName and uomCode are non-null,
 * so decoding fails if any of them arrives as null.
 */
@Serializable
data class ItemStorageDistribution(
    val operation: String?,
    val itemId: String,
    val itemName: String,
    val merchGroupName: String?,
    val merchGroupId: String?,
    val pendingDistributionQuantity: Double?,
    val salesAreaRemainingCapacityQuantity: Double?,
    val postingDateTime: String?,
    val documentNumber: String?,
    val ttn: String?,
    val tn: String?,
    val palletsNumbers: String?,
    val uomName: String,
    val uomCode: String,
    val itemPlaces: List<ItemStoragePlaceResponse>?,
    val warehouseQuantity: Double?,
    val warehouseToSalesAreaCapacityQuantity: Double?,
)
