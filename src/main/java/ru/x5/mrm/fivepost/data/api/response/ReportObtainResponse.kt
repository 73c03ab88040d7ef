/*
 * Kotlinx-serialization model of a report response: a list of bag entries, each holding per-order
 * details that in turn list cargo records.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReportObtainResponse(
    val content: List<Content>,
) {
    /**
     * Only localizedPointType has a JSON key that differs from its property name: it maps to
     * localizedBagPointType.
     */
    @Serializable
    data class Content(
        val bagBarcode: String,
        val bagPointType: String,
        val canBePlaced: Boolean,
        val cargoesCount: Int,
        val details: List<Detail>,
        val rank: Int,
        val serialNo: String,
        @SerialName("localizedBagPointType")
        val localizedPointType: String,
    ) {
        /**
         * createDate is kept as a raw string; no date parsing happens here.
         */
        @Serializable
        data class Detail(
            val cargoes: List<Cargo>,
            val clientOrderId: String,
            val createDate: String,
            val orderId: String,
            val partnerName: String,
        ) {
            /**
             * Only incidentNo and planReceiptDate accept a JSON null value.
             */
            @Serializable
            data class Cargo(
                val cargoId: String,
                val incidentNo: Int?,
                val omniBarcode: String,
                val partnerBarcode: String,
                val planReceiptDate: String?,
                val status: String,
            )
        }
    }
}
