/*
 * A serializable file reference whose JSON key mime is read into mimeType; all three fields are
 * required.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class Attachment(
    val name: String,
    val url: String,
    @SerialName("mime") val mimeType: String,
)
