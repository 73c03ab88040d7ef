/*
 * Carries one parcel record decoded from JSON by kotlinx.serialization, with each property read
 * from the key named in its SerialName.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only cargoId and storeCargoId accept a JSON null; a null in any of the other four fields makes
 * decoding fail.
 */
@Serializable
class UnscannedInventoryParcelResponse(
    @SerialName("cargoId")
    val cargoId: String?,
    @SerialName("storeCargoId")
    val storeCargoId: String?,
    @SerialName("clientOrderId")
    val clientOrderId: String,
    @SerialName("omniBarcode")
    val omniBarcode: String,
    @SerialName("partnerBarcode")
    val partnerBarcode: String,
    @SerialName("partnerName")
    val partnerName: String
)
