/*
 * Holds the sales point settings decoded from a JSON response: identifiers plus flags that switch
 * point features on or off.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key c2cReturnBarcodeVerificationEnabled is read into linkBarcodeEnabled, and the five
 * nullable flags accept JSON null, unlike the required identifiers and two boolean flags.
 */
@Serializable
data class PointInfoResponse(
    val id: String,
    val locationId: String,
    val pointEnabled: Boolean,
    val bufferEnabled: Boolean,
    val storeId: String,
    val createBagIncidentEnabled: Boolean?,
    val createObtainIncidentEnabled: Boolean?,
    val createReturnIncidentEnabled: Boolean?,
    val dynamicCapacityEnabled: Boolean?,
    @SerialName(value = "c2cReturnBarcodeVerificationEnabled") val linkBarcodeEnabled: Boolean?,
)
