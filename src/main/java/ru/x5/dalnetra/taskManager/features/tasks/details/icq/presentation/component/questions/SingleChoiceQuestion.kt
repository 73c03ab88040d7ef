/*
 * Renders a single-choice question as a vertical list of radio rows, one per option, and reports
 * clicks and typed text to the caller through onEvent as QuestionInputEvent values. Each row's
 * selection comes only from the option's isSelected flag and nothing is remembered here, so a
 * click shows only once the caller passes an updated body. An option that allows custom input gets
 * a text field under its row while it is selected.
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

import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiOption
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody

/**
 * Each tag is a prefix joined with the option id, so an option with id 7 is tagged
 * icq_single_choice_option_7.
 */
internal const val SINGLE_CHOICE_OPTION_TEST_TAG = "icq_single_choice_option_"
internal const val SINGLE_CHOICE_CUSTOM_INPUT_TEST_TAG = "icq_single_choice_custom_input_"

@Composable
internal fun SingleChoiceQuestion(
    body: UiQuestionBody.SingleChoice,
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
        body.options.forEach { option ->
            val selected = option.isSelected
            // The click handler checks enabled itself, so no SingleChoiceSelected event is sent
            // while the question is disabled.
            HaloRadioButtonListSelect(
                selected = selected,
                onClick = {
                    if (enabled) onEvent(QuestionInputEvent.SingleChoiceSelected(option.id))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(SINGLE_CHOICE_OPTION_TEST_TAG + option.id),
                enabled = enabled,
            ) {
                OptionTitle(text = option.text, selected = option.isSelected)
            }
            // The field needs both flags, and it leaves the layout as soon as another option is
            // selected.
            if (option.hasCustomInput && option.isSelected) {
                CustomInputField(option = option, onEvent = onEvent, enabled = enabled)
            }
        }
    }
}

@Composable
private fun CustomInputField(
    option: UiOption,
    onEvent: (QuestionInputEvent) -> Unit,
    enabled: Boolean,
) {
    // A null value is shown as an empty field.
    val value = option.customInputValue.orEmpty()
    val fieldModifier = Modifier
        .fillMaxWidth()
        .padding(start = HaloTheme.spacings.m4)
        .testTag(SINGLE_CHOICE_CUSTOM_INPUT_TEST_TAG + option.id)
    // Each change sends the option id with the field's whole current text, not only the typed
    // character.
    CustomOptionInput(
        value = value,
        onValueChange = { onEvent(QuestionInputEvent.CustomInputChanged(option.id, it)) },
        modifier = fieldModifier,
        enabled = enabled,
    )
}
