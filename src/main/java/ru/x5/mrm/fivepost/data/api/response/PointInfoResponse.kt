/*
 * Holds a point's identifiers and feature flags, decoded from JSON by kotlinx.serialization; the
 * four incident and capacity flags and linkBarcodeEnabled are nullable, so JSON null is accepted
 * for them.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key c2cReturnBarcodeVerificationEnabled is read into linkBarcodeEnabled, so renaming
 * that property does not change the wire format.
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
    @SerialName("c2cReturnBarcodeVerificationEnabled")
    val linkBarcodeEnabled: Boolean?,
)
