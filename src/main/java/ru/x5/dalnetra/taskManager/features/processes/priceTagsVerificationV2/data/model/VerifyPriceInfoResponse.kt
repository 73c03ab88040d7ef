/*
 * Holds the decoded JSON result of a price-info verification with kotlinx.serialization: one item
 * with its pricing, stock and layout data, plus an optional message.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "message" fills expectedVerificationMessage, which may be null.
 */
@Serializable
data class VerifyPriceInfoResponse(
    val item: Item,
    @SerialName("message") val expectedVerificationMessage: String?
) {
    /**
     * Only stock, sellingPrice and regularPrice have defaults, so under the default decoder
     * settings only they may be left out of the JSON. The JSON key "itemName" fills name.
     */
    @Serializable
    data class Item(
        val positionId: Long,
        val verificationStatus: String,
        val article: String,
        val barcode: String,
        @SerialName("itemName") val name: String,
        val unitOfMeasureCode: String,
        val stock: Double = 0.0,
        val sellingPrice: Double = 0.0,
        val assortmentType: String?,
        val customerChoice: Boolean?,
        val regularPrice: Double? = null,
        val promo: PromoInfoResponse?,
        val affordances: String?,
        val layouts: List<HmLayoutResponse>?,
        val printCopiesCount: Int?
    )
}
