/*
 * Holds one write-off document for kotlinx.serialization, with sums, counts and release state,
 * dates kept as plain strings, and nested reason, type, status and beneficiary objects.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable
import ru.x5.mrm.gk.model.beneficiary.BeneficiaryResponse

/**
 * Under default Json settings every key but affordances must appear in the input, though its value
 * may be null; only affordances has a default, so it alone may be left out.
 */
@Serializable
data class WriteOffDocumentResponse(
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
    val affordances: List<String>? = null
)
