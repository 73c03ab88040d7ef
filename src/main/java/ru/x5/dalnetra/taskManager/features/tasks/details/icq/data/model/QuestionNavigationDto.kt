/*
 * Serializable links to a question's neighbours, plus flags marking its first or last position.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding tolerates omitted keys.
 */
@Serializable
data class QuestionNavigationDto(
    val previousQuestionId: String? = null,
    val nextQuestionId: String? = null,
    val isFirstQuestion: Boolean = false,
    val isLastQuestion: Boolean = false
)
