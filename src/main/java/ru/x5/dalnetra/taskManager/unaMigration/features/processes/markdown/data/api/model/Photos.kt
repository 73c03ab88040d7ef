package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Фотографии товара
 */
@Serializable
class Photos(
    val thumbnail: String?,
    @SerialName("full_size")
    val fullSize: String?
)
