/*
 * Serializable attachment entry holding a name, URL and MIME type, all required strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.response

import kotlinx.serialization.Serializable

@Serializable
class AttachmentResponse(
    val name: String,
    val url: String,
    val mime: String,
)
