/*
 * Renders a multiple-choice question as a column of checkbox rows, one per option, and adds a text
 * field under each option that is both selected and open to free text. The composable keeps no
 * state of its own. Checking a row sends MultiChoiceToggled with the option id, and typing sends
 * CustomInputChanged. The caller must feed back an updated body before any tick or text appears.
 * Each row and field gets a test tag built from a prefix and the option id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloCheckboxListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiOption
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody

/**
 * The option id is appended to these prefixes, so each row and field gets its own tag only while
 * ids are distinct.
 */
internal const val MULTI_CHOICE_OPTION_TEST_TAG = "icq_multi_choice_option_"
internal const val MULTI_CHOICE_CUSTOM_INPUT_TEST_TAG = "icq_multi_choice_custom_input_"

@Composable
internal fun MultipleChoiceQuestion(
    body: UiQuestionBody.MultipleChoice,
    onEvent: (QuestionInputEvent) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("icq_question_body"),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows follow the order of body.options. The toggle callback also checks enabled, so a
        // disabled question emits no toggle events even if the row reports a change.
        body.options.forEach { option ->
            HaloCheckboxListSelect(
                checked = option.isSelected,
                onCheckedChange = {
                    if (enabled) onEvent(QuestionInputEvent.MultiChoiceToggled(option.id))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("$MULTI_CHOICE_OPTION_TEST_TAG${option.id}"),
                enabled = enabled,
            ) {
                OptionTitle(
                    text = option.text,
                    selected = option.isSelected,
                )
            }
            // Unchecking the option removes the field from the layout.
            if (option.hasCustomInput && option.isSelected) {
                CustomInputField(
                    option = option,
                    onEvent = onEvent,
                    enabled = enabled,
                )
            }
        }
    }
}

@androidx.compose.runtime.Composable
private fun CustomInputField(
    option: UiOption,
    onEvent: (QuestionInputEvent) -> Unit,
    enabled: Boolean,
) {
    // A null value is shown as an empty field. Each change sends the field's full new text
    // together with the option id. Blocking input while disabled is left to the enabled flag
    // passed to the field.
    CustomOptionInput(
        value = option.customInputValue.orEmpty(),
        onValueChange = { text ->
            onEvent(QuestionInputEvent.CustomInputChanged(option.id, text))
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = HaloTheme.spacings.m4) // Отступ от чекбокса
            .testTag("$MULTI_CHOICE_CUSTOM_INPUT_TEST_TAG${option.id}"),
        enabled = enabled,
    )
}
