/*
 * Holds point settings decoded by kotlinx.serialization: locationId and storeId are required, and
 * each flag becomes null when its key is absent.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * linkBarcodeEnabled is read from the JSON key c2cReturnBarcodeVerificationEnabled, so renaming
 * the property leaves the wire format unchanged.
 */
@Serializable
data class PointInfoResponse(
    val locationId: String,
    val pointEnabled: Boolean? = null,
    val bufferEnabled: Boolean? = null,
    val storeId: String,
    val createBagIncidentEnabled: Boolean? = null,
    val createObtainIncidentEnabled: Boolean? = null,
    val createReturnIncidentEnabled: Boolean? = null,
    val dynamicCapacityEnabled: Boolean? = null,
    @SerialName("c2cReturnBarcodeVerificationEnabled")
    val linkBarcodeEnabled: Boolean? = null,
)
