/*
 * Serializes a request to recount the listed PLUs, with an assignee external id that may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocalInventorySendToRecountRequest(
    @SerialName("assignee_external_id")
    val assigneeExternalId: String?,
    @SerialName("plu_list")
    val pluList: List<String>
)
