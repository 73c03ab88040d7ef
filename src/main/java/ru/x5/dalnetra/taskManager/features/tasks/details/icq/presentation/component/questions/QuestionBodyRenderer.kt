/*
 * Picks the question composable that matches the concrete UiQuestionBody subtype and hands it the
 * same body, event callback, modifier and enabled flag, so every question type reports its input
 * through one shared onEvent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody

/** Тестовый тег тела вопроса (для инструментальных тестов). */
internal const val QUESTION_BODY_TEST_TAG = "icq_question_body"

/**
 * Рендерит тело вопроса компонентом, соответствующим типу [UiQuestionBody].
 *
 * [enabled] передаётся в компонент вопроса (кроме неизвестного типа).
 */
@Composable
internal fun QuestionBodyRenderer(
    body: UiQuestionBody,
    onEvent: (QuestionInputEvent) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Each branch passes the body smart-cast to its own subtype. The Unknown branch gets only the
    // body and modifier, so that component has no event callback and no enabled flag, and it
    // cannot report input.
    when (body) {
        is UiQuestionBody.SingleChoice -> SingleChoiceQuestion(body, onEvent, modifier, enabled)
        is UiQuestionBody.MultipleChoice -> MultipleChoiceQuestion(body, onEvent, modifier, enabled)
        is UiQuestionBody.Text -> TextQuestion(body, onEvent, modifier, enabled)
        is UiQuestionBody.Date -> DateQuestion(body, onEvent, modifier, enabled)
        is UiQuestionBody.Number -> NumberQuestion(body, onEvent, modifier, enabled)
        is UiQuestionBody.Photo -> PhotoQuestion(body, onEvent, modifier, enabled)
        is UiQuestionBody.Unknown -> UnknownQuestion(body, modifier)
    }
}
