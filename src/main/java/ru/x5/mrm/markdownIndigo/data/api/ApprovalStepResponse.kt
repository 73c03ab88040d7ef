/*
 * Decodes one approval step of an application from JSON, read from the step_id, status_id and date
 * keys.
 */
package ru.x5.mrm.markdownIndigo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The date is kept as an unparsed string.
 */
@Serializable
class ApprovalStepResponse(
    @SerialName("step_id")
    val stepId: Int,
    @SerialName("status_id")
    val statusId: Int,
    val date: String,
)
