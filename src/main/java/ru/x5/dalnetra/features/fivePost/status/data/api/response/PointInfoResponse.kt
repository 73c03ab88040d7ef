/*
 * Carries one point's enable flags and its location and store ids, decoded with
 * kotlinx.serialization.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The linkBarcodeEnabled flag is read from the c2cReturnBarcodeVerificationEnabled key; the other
 * properties use their own names, and the five incident, capacity and barcode flags may be null.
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
    val linkBarcodeEnabled: Boolean?,
)
