package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The new status of a bakery photo task; a rejection carries its reason and comment.
 */
@Serializable
data class BakerTaskStatusRequest(
    @SerialName("status") val status: String,
    @SerialName("reject_reason") val rejectReason: String?,
    @SerialName("comment") val commentReject: String?
)
