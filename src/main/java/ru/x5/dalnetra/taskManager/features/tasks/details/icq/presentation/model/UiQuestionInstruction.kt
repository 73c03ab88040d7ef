package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

/** Стандартная (типовая) подпись вопроса по типу ввода ответа. */
enum class UiQuestionInstruction {
    /**
     * Only choice and text inputs have a standard subtitle. See standardInstruction.
     */
    SINGLE_CHOICE,
    MULTIPLE_CHOICE,
    TEXT,
}
