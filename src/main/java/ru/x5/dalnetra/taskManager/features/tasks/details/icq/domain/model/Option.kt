package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

/**
 * Вариант ответа вопроса с выбором.
 *
 * [hasCustomInput] — вариант допускает ввод пользовательского текста.
 *
 * [nextQuestionId] — id вопроса, к которому ведёт этот вариант; `null`, если не задан.
 */
data class Option(
    val id: String,
    val text: String,
    val hasCustomInput: Boolean,
    val nextQuestionId: String?,
)
