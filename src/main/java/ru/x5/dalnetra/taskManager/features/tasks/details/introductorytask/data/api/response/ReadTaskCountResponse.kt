package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.Serializable

/**
 * If the server omits display, it defaults to count as text; maxExceeded defaults to false.
 */
@Serializable
data class ReadTaskCountResponse(
    val count: Int,
    val maxExceeded: Boolean = false, // флаг если превышен max счетчика
    val display: String = count.toString(), // Строчное отображение счетчика
)
