package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

/**
 * Типобезопасное представление значения ответа на вопрос ICQ. Используется в domain-layer.
 */
sealed interface AnswerValue {

    /** Пустой ответ. */
    data object Empty : AnswerValue

    /** TEXT-вопрос. */
    data class Text(val text: String?) : AnswerValue

    /** Числовое значение в виде строки. */
    data class Number(val value: String?) : AnswerValue

    /** DATE-вопрос — значение даты в виде строки. */
    data class Date(val value: String?) : AnswerValue

    /**
     * Выбор вариантов — выбранные id опций и, при наличии, пользовательский текст.
     */
    data class Choice(
        val selectedOptions: List<String>,
        val customText: String?,
    ) : AnswerValue

    /**
     * Ответ на PHOTO-вопрос — набор прикреплённых фото-ссылок.
     */
    data class Photo(val photoUrls: List<String>) : AnswerValue
}
