/*
 * Serializable attachment description holding its name, URL and MIME type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class AttachmentResponse(
    val name: String,
    val url: String,
    val mime: String
)
