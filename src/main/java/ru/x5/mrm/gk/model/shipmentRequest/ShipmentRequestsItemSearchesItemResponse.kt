/*
 * Holds one item from a shipment-request item search, decoded from JSON with
 * kotlinx.serialization; the nested veterinary risk category and barcode objects are decoded
 * through their own serializable types.
 */
package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without defaults must appear in the input or decoding fails, while the nullable ones
 * become null when absent; stock is read from the availableStock key.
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
