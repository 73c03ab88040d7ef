/*
 * Serializable attachment record where only url and name are required; missing fields default to
 * null, and a missing sortOrder defaults to zero.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentDto(
    val id: String? = null,
    val url: String,
    val name: String,
    val format: String? = null,
    val mimeType: String? = null,
    val size: Long? = null,
    val sortOrder: Int = 0,
)
