/*
 * Holds a pickup point's settings decoded from JSON with kotlinx.serialization: its location and
 * store identifiers, two required switches and optional incident, capacity and barcode flags.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so by default every key must be present in the JSON, with null
 * allowed for the nullable flags; linkBarcodeEnabled is read from the key
 * c2cReturnBarcodeVerificationEnabled.
 */
@Serializable
data class PointInfoResponse(
    val locationId: String,

    /* Создание выдачи включено/выключено */
    val pointEnabled: Boolean,

    /* Создание объединенной выдачи включено/выключено */
    val bufferEnabled: Boolean,

    val storeId: String,

    val createBagIncidentEnabled: Boolean?,
    val createObtainIncidentEnabled: Boolean?,
    val createReturnIncidentEnabled: Boolean?,

    val dynamicCapacityEnabled: Boolean?,

    @SerialName("c2cReturnBarcodeVerificationEnabled")
    val linkBarcodeEnabled: Boolean?,
)
