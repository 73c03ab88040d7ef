/*
 * Body for completing a bakery task, where not_filled_reason and comment may both be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompleteBakeryTaskRequest(
    @SerialName("not_filled_reason") val notFilledReason: String?,
    @SerialName("comment") val comment: String?,
)
