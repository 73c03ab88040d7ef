/*
 * Holds one write-off document as decoded by kotlinx.serialization, with reason, type, status and
 * beneficiary as nested response types.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

/**
 * Every field accepts null, but only affordances has a default, so under default Json settings it
 * alone may be missing from the input.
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
