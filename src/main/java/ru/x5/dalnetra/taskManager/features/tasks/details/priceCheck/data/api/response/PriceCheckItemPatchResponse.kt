/*
 * Models the decoded reply to a price-check item patch, carrying task state, optional assignee,
 * progress and the patched item.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.TaskAssigneeResponse

/**
 * Only assignee has a default, so it may be absent from the reply; missing state, progress or item
 * fails decoding.
 */
@Serializable
data class PriceCheckItemPatchResponse(
    val state: String,
    val assignee: TaskAssigneeResponse? = null,
    val progress: PriceCheckProgressResponse,
    val item: PriceCheckItemPatchItemResponse,
)
