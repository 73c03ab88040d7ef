/*
 * Describes one arrival as decoded with kotlinx.serialization: pallet and position counts, nested
 * documents and type, optional affordances, with electronicNumber read from the
 * electronicWaybillNumber key.
 */
package ru.x5.mrm.gk.model.pallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Non-nullable properties have no defaults, so decoding fails when their keys are absent.
 */
@Serializable
class ArrivalResponse(
    val id: Long,
    val orderNumber: String?,
    @SerialName("electronicWaybillNumber")
    val electronicNumber: String?,
    val deliveryDateTime: String,
    val consignmentNote: String?,
    val supplierName: String?,
    val alcoholContentCode: String,
    val status: String,
    val palletsCount: Int,
    val positionsCount: Int,
    val documents: ArrivalDocsResponse,
    val type: ArrivalTypeResponse,
    val affordances: List<String>?,
)
