/*
 * Holds one application decoded from JSON by kotlinx.serialization, with its items, approval steps
 * and state history as nested lists. SerialName maps the snake_case keys to these properties.
 */
package ru.x5.mrm.markdownIndigo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The timestamps, status and ext_id accept JSON null. Every other property must decode to a
 * non-null value.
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
    val extId: Int?,
)
