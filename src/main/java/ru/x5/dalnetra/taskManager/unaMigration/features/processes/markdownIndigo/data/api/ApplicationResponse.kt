/*
 * Decodes an application JSON object into its id, items, approval steps, state history, raw string
 * timestamps, and an optional status and external id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list fields have no defaults, so decoding fails if their keys are missing.
 */
@Serializable
class ApplicationResponse(
    val id: Int,
    val items: List<ApplicationItemResponse>,
    @SerialName("approval_steps")
    val approvalSteps: List<ApprovalStepResponse>,
    val history: List<StateHistoryResponse>,
    @SerialName("created_at")
    val createdAt: String?,
    @SerialName("updated_at")
    val updatedAt: String?,
    val status: Int?,
    @SerialName("ext_id")
    val extId: Int?
)
