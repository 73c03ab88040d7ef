/*
 * Holds one item from a shipment request search response, decoded from JSON with
 * kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if article, fullName, alcohol or shelfLifeNecessity is missing, while the other
 * fields fall back to null; the JSON key "availableStock" is read into stock.
 */
@Serializable
class ShipmentRequestsItemSearchesItemResponse(
    val article: String,
    val fullName: String,
    val merchandiseGroupId: String? = null,
    val merchandiseGroupName: String? = null,
    val unitOfMeasureCode: String? = null,
    val alcohol: Boolean,
    @SerialName("availableStock") val stock: Float? = null,
    val veterinaryRiskCategory: ShipmentRequestsVeterinaryRiskCategoryResponse? = null,
    val shelfLifeNecessity: String,
    val addAllowed: Boolean? = null,
    val messageForAdd: String? = null,
    val shelfLifeDaysLimit: Int? = null,
    val barcode: BarcodeResponse? = null,
    val affordances: List<String>? = null,
)
