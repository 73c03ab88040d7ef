package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

/**
 * Настройки для числового вопроса.
 * Определяют тип числа, минимальное и максимальное значение.
 */
@Serializable
data class NumericSettingsDto(
    /** Тип числа */
    val numberType: String? = null,

    /** Минимальное значение */
    val minValue: Double? = null,

    /** Максимальное значение */
    val maxValue: Double? = null
)
