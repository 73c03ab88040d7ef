package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

/**
 * One question for display; the shape of its answer input comes from body's variant.
 */
data class UiQuestion(
    val id: String,
    val title: String,
    val description: String?,
    val isRequired: Boolean,
    val progressPercentage: Int,
    val isFirst: Boolean,
    val isLast: Boolean,
    val previousQuestionId: String?,
    val nextQuestionId: String?,
    val body: UiQuestionBody
)

/**
 * Стандартная инструкция по типу ввода ответа или `null`, если для этого типа
 * отдельная подпись не нужна ([UiQuestionBody.Date] и остальные).
 */
fun UiQuestionBody.standardInstruction(): UiQuestionInstruction? = when (this) {
    is UiQuestionBody.SingleChoice -> UiQuestionInstruction.SINGLE_CHOICE
    is UiQuestionBody.MultipleChoice -> UiQuestionInstruction.MULTIPLE_CHOICE
    is UiQuestionBody.Text -> UiQuestionInstruction.TEXT
    is UiQuestionBody.Date,
    is UiQuestionBody.Number,
    is UiQuestionBody.Photo,
    is UiQuestionBody.Unknown,
    -> null
}

/**
 * Контекстная подпись вопроса.
 *
 * Приоритет: непустое пользовательское описание с бэка ([description]) → стандартная
 * инструкция по типу ввода → `null`, если для вопроса подпись не нужна.
 */
fun resolveQuestionSubtitle(description: String?, body: UiQuestionBody): UiQuestionSubtitle? {
    // A blank description, such as only spaces, is skipped in favour of the standard instruction.
    if (!description.isNullOrBlank()) return UiQuestionSubtitle.Description(description)
    // Date, Number, Photo and Unknown get no subtitle when the description is blank.
    val instruction = body.standardInstruction() ?: return null
    return UiQuestionSubtitle.Instruction(instruction)
}

/**
 * Контекстная подпись вопроса — сахар над [resolveQuestionSubtitle] для вопроса целиком.
 */
fun UiQuestion.subtitle(): UiQuestionSubtitle? = resolveQuestionSubtitle(description, body)
