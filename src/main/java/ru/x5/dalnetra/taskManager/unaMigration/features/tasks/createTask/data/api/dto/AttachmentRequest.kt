/*
 * Serializable request payload pairing an attachment name with its data string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
class AttachmentRequest(
    val name: String,
    val data: String
)
