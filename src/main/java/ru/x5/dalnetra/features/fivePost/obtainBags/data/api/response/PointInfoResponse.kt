/*
 * Holds a location's identifiers and feature switches, decoded from JSON with
 * kotlinx.serialization.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The four non-null properties have no defaults, so decoding fails when any is missing.
 * linkBarcodeEnabled is read from the c2cReturnBarcodeVerificationEnabled key.
 */
@Serializable
data class PointInfoResponse(
    val locationId: String,
    val pointEnabled: Boolean,
    val bufferEnabled: Boolean,
    val storeId: String,

    val createBagIncidentEnabled: Boolean?,
    val createObtainIncidentEnabled: Boolean?,
    val createReturnIncidentEnabled: Boolean?,
    val dynamicCapacityEnabled: Boolean?,

    @SerialName("c2cReturnBarcodeVerificationEnabled") val linkBarcodeEnabled: Boolean?,
)
