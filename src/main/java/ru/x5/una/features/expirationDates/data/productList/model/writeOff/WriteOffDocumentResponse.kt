/*
 * Holds one write-off document as decoded by kotlinx.serialization, with every field nullable.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.Serializable

/**
 * Only affordances has a default, so by default the decoder accepts input that lacks it, while
 * every other key must be present, even if its value is null.
 */
@Serializable
internal data class WriteOffDocumentResponse(
    val id: Long?,
    val docNumber: String?,
    val name: String?,
    val totalSum: Float?,
    val totalCostSum: Float?,
    val released: Boolean?,
    val releaseDateTime: String?,
    val positionsCount: Int?,
    val creationDateTime: String?,
    val dueDateTime: String?,
    val comment: String?,
    val reason: WriteOffReasonResponse?,
    val type: WriteOffDocumentTypeResponse?,
    val maxSum: Float?,
    val status: WriteOffDocumentStatus?,
    val releaseWith: List<String>?,
    val orderId: Long?,
    val origin: String?,
    val beneficiary: BeneficiaryResponse?,
    val affordances: List<String>? = null,
)
