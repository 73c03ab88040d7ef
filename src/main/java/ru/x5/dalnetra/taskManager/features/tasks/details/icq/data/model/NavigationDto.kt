package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

/**
 * DTO для навигации между вопросами.
 */
@Serializable
data class NavigationDto(
    /**
     * ID предыдущего вопроса
     */
    val prevQuestionId: String? = null,

    /**
     * ID следующего вопроса
     */
    val nextQuestionId: String? = null,

    /**
     * Является ли текущий вопрос первым
     */
    val isFirstQuestion: Boolean = false,

    /**
     * Является ли текущий вопрос последним
     */
    val isLastQuestion: Boolean = false
)
