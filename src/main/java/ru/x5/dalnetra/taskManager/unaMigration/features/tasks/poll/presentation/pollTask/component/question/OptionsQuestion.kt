/*
 * Renders an options-type poll question inside QuestionLayout, drawing one row per option: a
 * checkbox for MULTIPLE questions and a radio button for every other type. Whether a row is
 * checked comes from its position in selectedOptionIndexes, but callbacks report the option's id,
 * so the caller maps ids back to its own selection state. A checked row also shows an
 * OptionTextField, and animateContentSize smooths the height change when that field appears or
 * disappears. No state is kept here: every toggle and text edit goes up through onCheckedChange
 * and onTextChange.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.question

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox.LegacyCheckboxButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.QuestionType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model.UiQuestion
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model.UiQuestionOption

@Composable
fun OptionsQuestion(
    question: UiQuestion.Options,
    onPhotoClick: (url: String) -> Unit,
    onAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
    onCheckedChange: (optionId: Int) -> Unit,
    onTextChange: (optionId: Int, answer: String?) -> Unit,
    isEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Photo and attachment callbacks go to the shared layout unchanged; the option rows are passed
    // in as its content.
    QuestionLayout(
        question = question,
        onPhotoClick = onPhotoClick,
        onAttachmentClick = onAttachmentClick,
        onPrintAttachmentClick = onPrintAttachmentClick,
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Checked state is matched by list position, not by id. For example, an option at
            // index 2 with id 57 is checked when selectedOptionIndexes contains 2, yet tapping it
            // sends 57. The indexes must therefore follow the current order of options.
            question.options.forEachIndexed { index, option ->
                val isChecked = question.selectedOptionIndexes.contains(index)

                // Multiple-choice questions use checkboxes, all others use radio buttons
                if (question.type == QuestionType.MULTIPLE) {
                    // The option's own error flag is passed alongside the option, so only that
                    // row's text field shows an error.
                    CheckboxOption(
                        option = option,
                        isChecked = isChecked,
                        onCheckedChange = { onCheckedChange(option.id) },
                        onTextChange = { text -> onTextChange(option.id, text) },
                        isEnabled = isEnabled,
                        hasError = option.hasError
                    )
                } else {
                    RadioOption(
                        option = option,
                        isChecked = isChecked,
                        onCheckedChange = { onCheckedChange(option.id) },
                        onTextChange = { text -> onTextChange(option.id, text) },
                        isEnabled = isEnabled,
                        hasError = option.hasError
                    )
                }
            }
        }
    }
}

/**
 * Clicking calls onCheckedChange even when the row is already selected, so whether a second tap
 * deselects is up to the caller.
 */
@Composable
private fun RadioOption(
    option: UiQuestionOption,
    isChecked: Boolean,
    onCheckedChange: () -> Unit,
    onTextChange: (String?) -> Unit,
    isEnabled: Boolean,
    hasError: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.animateContentSize()
    ) {

        HaloRadioButtonListSelect(
            selected = isChecked,
            onClick = { onCheckedChange() },
            enabled = isEnabled,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    PaddingValues(
                        horizontal = HaloTheme.spacings.m8,
                        vertical = HaloTheme.spacings.m8
                    )
                )
        ) {
            Text(
                text = option.title.getOrDummy(),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge
            )
        }

        // The text field exists only while the option is checked. Unchecking removes it from the
        // UI, but nothing here clears its text; any stored answer stays in the caller's state.
        if (isChecked) {
            OptionTextField(
                option = option,
                isEnabled = isEnabled,
                hasError = hasError,
                onTextChange = onTextChange,
                modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8)
            )
        }
    }
}

/**
 * Works the same way as RadioOption, but uses LegacyCheckboxButton. That component takes its inner
 * spacing through the paddings argument rather than through a padding modifier.
 */
@Composable
private fun CheckboxOption(
    option: UiQuestionOption,
    isChecked: Boolean,
    onCheckedChange: () -> Unit,
    onTextChange: (String?) -> Unit,
    isEnabled: Boolean,
    hasError: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.animateContentSize()
    ) {
        LegacyCheckboxButton(
            content = {
                Text(
                    text = option.title.getOrDummy(),
                    modifier = Modifier.weight(1f),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyLarge
                )
            },
            checked = isChecked,
            onClick = { onCheckedChange() },
            modifier = Modifier.fillMaxWidth(),
            paddings = PaddingValues(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m8
            ),
            enabled = isEnabled
        )

        // As with radio rows, a text field is added under each checked checkbox. Several can be
        // open at once because several options can be checked.
        if (isChecked) {
            OptionTextField(
                option = option,
                isEnabled = isEnabled,
                hasError = hasError,
                onTextChange = onTextChange,
                modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8)
            )
        }
    }
}
