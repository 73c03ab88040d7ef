/*
 * Serializable model of a response carrying a list of bag entries, each with barcodes, a point
 * type label, a cargo count and optional details.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class WaitingReceiptBagsResponse(
    val content: List<Content>
) {
    /**
     * Under default Json settings the nullable fields still need their keys present, because none
     * has a default value.
     */
    @Serializable
    data class Content(
        val bagBarcode: String,
        val maskedBagBarcode: String,
        val localizedBagPointType: String,
        val cargoesCount: Int,
        val incidentNumber: String?,
        val senderLocationId: String?,
        val storePlannedArrivalDateTime: String?,
        val warehouseName: String?,
        val tagValue: String?
    )
}
