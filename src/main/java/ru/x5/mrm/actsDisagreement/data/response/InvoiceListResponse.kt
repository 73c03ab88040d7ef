/*
 * Decodes one invoice entry from JSON, renaming the consignment note and release time keys.
 */
package ru.x5.mrm.actsDisagreement.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only positionsType accepts a JSON null.
 */
@Serializable
class InvoiceListResponse (
    val id: Long,
    val supplierName: String,
    @SerialName("consignmentNote") val ttnNumber: String,
    @SerialName("releaseDateTime") val releaseDate: String,
    val positionsType: String?
)
