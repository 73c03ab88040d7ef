package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Extra data of a seal action's details: whether the body was empty and the photos taken.
 */
@Deprecated("")
@Serializable
class DetailsAdditionalData(
    @SerialName("empty_body") val isEmptyBody: Boolean,
    @SerialName("photo") val photos: List<SealPhoto>?
)
