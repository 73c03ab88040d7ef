/*
 * Renders a free-text answer field whose text comes from the question body, and reports each edit
 * as a TextChanged event instead of keeping its own state. Length is capped twice. The input
 * transformation trims the edit inside the field buffer. onValueChange then clamps the string
 * again before emitting it, so an event never carries more than the limit. A hint under the field
 * shows the current length against the limit.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_custom_input_counter
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_text_placeholder

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody

/**
 * Attached to the input so UI tests can find it.
 */
internal const val TEXT_QUESTION_INPUT_TEST_TAG = "icq_text_question_input"

private const val TEXT_QUESTION_MIN_LINES = 5

private const val TEXT_QUESTION_MAX_LINES = 8

/**
 * Counted in UTF-16 units by both the transformation and the hint, so an emoji takes 2 of the 500.
 */
internal const val TEXT_QUESTION_MAX_LENGTH = 500

/**
 * Created once at top level, so every TextQuestion gives the input the same transformation
 * instance.
 */
internal val TEXT_QUESTION_INPUT_TRANSFORMATION = TruncateToMaxLength(TEXT_QUESTION_MAX_LENGTH)

@Composable
fun TextQuestion(
    body: UiQuestionBody.Text,
    onEvent: (QuestionInputEvent) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // When disabled, maxLines is lifted so the whole answer is laid out rather than limited to 8
    // lines. With 120 units entered, the hint formats the counter resource with 120 and 500.
    HaloMultilineInput(
        value = body.value,
        onValueChange = { value -> onEvent(QuestionInputEvent.TextChanged(value.clampToMaxLength(TEXT_QUESTION_MAX_LENGTH))) },
        modifier = modifier
            .fillMaxWidth()
            .testTag(TEXT_QUESTION_INPUT_TEST_TAG),
        enabled = enabled,
        placeholder = stringResource(Res.string.icq_text_placeholder),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        isError = false,
        minLines = TEXT_QUESTION_MIN_LINES,
        maxLines = if (enabled) TEXT_QUESTION_MAX_LINES else Int.MAX_VALUE,
        inputTransformation = TEXT_QUESTION_INPUT_TRANSFORMATION,
        hint = {
            Text(
                text = stringResource(
                    resource = Res.string.icq_custom_input_counter,
                    body.value.length,
                    TEXT_QUESTION_MAX_LENGTH,
                )
            )
        },
    )
}
