/*
 * Holds task counts decoded from the JSON keys total, in_progress, reopened and new.
 */
package ru.x5.mrm.task.list.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Serializable
class TaskCounterResponse(
    @SerialName("total")
    val total: Int,
    @SerialName("in_progress")
    val inProgress: Int,
    @SerialName("reopened")
    val reopened: Int,
    @SerialName("new")
    val new: Int,
)
