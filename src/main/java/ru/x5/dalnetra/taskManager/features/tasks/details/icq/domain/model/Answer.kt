package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

/**
 * Универсальное представление ввода пользователя по любому типу вопроса.
 *
 * - [customValue] — введённое значение (текст, число, дата и т.п.).
 *   Null — значение не задано или очищено.
 * - [selectedOptions] — выбранные строковые id опций.
 * - [photoUrls] — ссылки на прикреплённые фото.
 */
data class Answer(
    val customValue: String?,
    val selectedOptions: List<String>,
    val photoUrls: List<String>,
) {
    /**
     * EMPTY has no value, options or photos; data class equality makes any answer with those three
     * fields empty equal to it.
     */
    companion object {
        val EMPTY = Answer(customValue = null, selectedOptions = emptyList(), photoUrls = emptyList())
    }
}
