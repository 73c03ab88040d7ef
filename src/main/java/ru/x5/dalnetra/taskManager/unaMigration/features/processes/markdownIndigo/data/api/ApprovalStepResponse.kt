/*
 * Holds one decoded approval step: the step id, the status id and its date as an unparsed string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ApprovalStepResponse(
    @SerialName("step_id")
    val stepId: Int,
    @SerialName("status_id")
    val statusId: Int,
    val date: String
)
