/*
 * Describes a kotlinx.serialization response whose content list holds one entry per bag, each with
 * barcodes, a point type, a cargo count and optional details.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class WaitingReceiptBagsResponse(
    val content: List<Content>
) {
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
