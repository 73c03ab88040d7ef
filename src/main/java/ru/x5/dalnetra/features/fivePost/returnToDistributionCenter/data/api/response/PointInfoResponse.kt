/*
 * Holds a point's identifiers and on/off feature flags, decoded from a serialized response by
 * kotlinx.serialization.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The last five flags may be null while the first four fields may not; linkBarcodeEnabled is read
 * from and written to the key c2cReturnBarcodeVerificationEnabled.
 */
@Serializable
internal data class PointInfoResponse(
    val locationId: String,
    val pointEnabled: Boolean,
    val bufferEnabled: Boolean,
    val storeId: String,
    val createBagIncidentEnabled: Boolean?,
    val createObtainIncidentEnabled: Boolean?,
    val createReturnIncidentEnabled: Boolean?,
    val dynamicCapacityEnabled: Boolean?,
    @SerialName("c2cReturnBarcodeVerificationEnabled")
    val linkBarcodeEnabled: Boolean?
)
