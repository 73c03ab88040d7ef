/*
 * Describes a poll attachment decoded from JSON; id and mime may be null, while name and url may
 * not.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class AttachmentResponse(
    val id: String?,
    val name: String,
    val url: String,
    val mime: String?
)
