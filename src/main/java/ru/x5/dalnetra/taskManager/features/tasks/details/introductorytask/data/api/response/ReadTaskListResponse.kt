/*
 * Holds one deserialized batch of read-task items; when the payload omits hasMore, it decodes as
 * false.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ReadTaskListResponse(
    val items: List<ReadTaskListItemResponse>,
    val hasMore: Boolean = false
)
