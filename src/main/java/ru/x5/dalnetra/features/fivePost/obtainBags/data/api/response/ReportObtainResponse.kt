/*
 * Describes the deserialized bag report: a list of bags, each holding its order details, and each
 * detail holding its cargoes. The nesting of the classes matches the nesting of the JSON, so one
 * decode builds the whole tree.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ответ на запрос информации об отчете о сформированных сумках.
 */
@Serializable
data class ReportObtainResponse(
    val content: List<Content>
) {

    /**
     * One bag in the report; the JSON key localizedBagPointType is read into localizedPointType.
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
        val localizedPointType: String
    ) {

        /**
         * One order placed in the bag, with its cargoes.
         */
        @Serializable
        data class Detail(
            val cargoes: List<Cargo>,
            val clientOrderId: String,
            val createDate: String,
            val orderId: String,
            val partnerName: String
        ) {
            /**
             * A single cargo; only incidentNo and planReceiptDate accept JSON null.
             */
            @Serializable
            data class Cargo(
                val cargoId: String,
                val incidentNo: Int?,
                val omniBarcode: String,
                val partnerBarcode: String,
                val planReceiptDate: String?,
                val status: String
            )
        }
    }
}
