/*
 * Kotlinx.serialization models for a response holding a list of bag records, each nesting its
 * scanned barcodes and an optional tag.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Deserialization fails if the top-level content key is missing, because the list has no default.
 */
@Serializable
data class ActualBagsResponse(
    val content: List<Content>
) {
    /**
     * Every property lacks a default, so each key must appear in the JSON; nullable ones merely
     * accept null. The JSON keys bagBarcode and bagPointType are read into barcode and pointType.
     */
    @Serializable
    data class Content(
        val barcodesWithEntryMode: List<BarcodesWithEntryMode>,
        val carNumber: String?,
        val cargoCount: Int,
        val createdDate: String,
        val id: String,
        @SerialName("bagBarcode")
        val barcode: String,
        @SerialName("bagPointType")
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
        val needCarNumber: Boolean
    ) {
        /**
         * One entry per barcode recorded for the bag, each carrying its entry mode.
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
         * Tag attached to a bag; broken marks whether that tag is flagged as broken.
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
