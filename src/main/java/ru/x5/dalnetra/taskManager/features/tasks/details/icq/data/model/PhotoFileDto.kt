/*
 * Serializable photo file entry; only url is required, and the other fields default to null when
 * absent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PhotoFileDto(
    val url: String,
    val name: String? = null,
    val size: Long? = null,
    val status: String? = null,
)
