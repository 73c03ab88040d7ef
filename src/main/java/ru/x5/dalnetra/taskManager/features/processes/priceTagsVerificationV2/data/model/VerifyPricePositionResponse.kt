/*
 * Holds one price-position verification record decoded with kotlinx.serialization, where several
 * JSON keys map to differently named properties.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys "itemName", "verificationId", "creationDateTime" and "layoutSize" fill name,
 * documentNumber, createdAt and layout; other keys match property names. When their keys are
 * absent, sellingPrice becomes 0.0 and regularPrice becomes null.
 */
@Serializable
data class VerifyPricePositionResponse(
    val article: String,
    val positionId: Long,
    @SerialName("itemName") val name: String,
    @SerialName("verificationId") val documentNumber: String,
    val verificationStatus: String,
    @SerialName("creationDateTime") val createdAt: String,
    val printed: Boolean,
    val promo: PromoInfoResponse?,
    val unitOfMeasureCode: String,
    val stock: Double?,
    val assortmentType: String?,
    val sellingPrice: Double = 0.0,
    val regularPrice: Double? = null,
    val affordances: List<String>?,
    val customerChoice: Boolean?,
    val layouts: List<HmLayoutResponse>?,
    @SerialName("layoutSize") val layout: String?,

    val printCopiesCount: Int?,
)
