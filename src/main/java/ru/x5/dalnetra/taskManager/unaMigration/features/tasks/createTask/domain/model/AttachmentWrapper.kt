/*
 * Serializable attachment record: a required path, with name, MIME type and integer type all
 * optional.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentWrapper(
    val path: String,
    val name: String?,
    val mimeType: String?,
    val type: Int?,
)
