/*
 * Carries a manual task's details as an immutable serializable value whose fields are all
 * optional.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when any of these keys is missing from the input.
 */
@Serializable
data class ManualTaskDetailsResponse(
    val receiptDocumentNumber: String? = null,
    val palletNumber: String? = null,
    val orderId: String? = null,
    val closeTaskItemsPercent: Int? = null,
    val affordances: List<ManualTaskAffordanceResponse>? = null,
)
