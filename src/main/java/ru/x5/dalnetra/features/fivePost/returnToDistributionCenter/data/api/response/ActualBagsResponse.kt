/*
 * Describes a JSON reply decoded by kotlinx.serialization into a content list, where each entry
 * carries one bag's barcodes, status, dates, optional tag and flags.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActualBagsResponse(
    val content: List<Content>
) {

    /**
     * The barcode and pointType properties read the JSON keys bagBarcode and bagPointType; every
     * non-null property here has no default, so a missing key fails decoding.
     */
    @Serializable
    data class Content(
        val barcodesWithEntryMode: List<BarcodesWithEntryMode>,
        val carNumber: String?,
        val cargoCount: Int,
        val createdDate: String,
        @SerialName(value = "id")
        val id: String,
        @SerialName(value = "bagBarcode")
        val barcode: String,
        @SerialName(value = "bagPointType")
        val pointType: String,
        val localizedStatus: String,
        val redIndication: Boolean,
        val serialNo: String,
        val shipTo: String?,
        val status: String,
        val tag: Tag?,
        val taggingDate: String?,
        val tobaccoId: String?,
        val warehouseName: String?,
        val destinationName: String?,
        val needAct: Boolean,
        val needCarNumber: Boolean,
    ) {
        /**
         * Pairs an omni barcode with a partner barcode and an entryMode string; only clientOrderId
         * may be null.
         */
        @Serializable
        data class BarcodesWithEntryMode(
            val clientOrderId: String?,
            val createdDate: String,
            val entryMode: String,
            val omniBarcode: String,
            val partnerBarcode: String
        )

        /**
         * Content.tag is nullable, so a bag may arrive with no tag at all.
         */
        @Serializable
        data class Tag(
            val broken: Boolean,
            val createdDate: String,
            val id: String,
            val tagValue: String
        )
    }

}
