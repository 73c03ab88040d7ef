/*
 * Holds the single 100-character limit for a question's reject reason and applies it in two
 * places: clampToRejectReasonLimit for existing strings, and a TruncateToMaxLength instance built
 * with the same limit for text input.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions.TruncateToMaxLength
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions.clampToMaxLength

/**
 * Максимум символов в причине отклонения вопроса.
 */
const val REJECT_REASON_MAX_LENGTH = 100

/**
 * Обрезает строку до [REJECT_REASON_MAX_LENGTH] символов.
 */
fun String.clampToRejectReasonLimit(): String = clampToMaxLength(REJECT_REASON_MAX_LENGTH)

/**
 * Built from the same constant as clampToRejectReasonLimit, so the input limit and the clamped
 * text stay equal; change the limit through REJECT_REASON_MAX_LENGTH.
 */
internal val REJECT_REASON_INPUT_TRANSFORMATION = TruncateToMaxLength(REJECT_REASON_MAX_LENGTH)
