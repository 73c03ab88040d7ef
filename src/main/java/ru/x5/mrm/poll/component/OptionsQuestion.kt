/*
 * Renders a choice question as a vertical list of options inside the shared QuestionLayout, which
 * also carries the photo and attachment callbacks. Each option is drawn as a checkbox when the
 * question type is MULTIPLE and as a radio button otherwise. A checked option also shows a text
 * field beneath its button. Checked state is read from option positions in selectedOptionIndexes,
 * but both callbacks report the option's id, so the caller maps ids back to its own selection
 * state.
 */
package ru.x5.mrm.poll.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButton
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.poll.domain.model.QuestionType
import ru.x5.mrm.poll.ui.model.UiQuestion
import ru.x5.mrm.poll.ui.model.UiQuestionOption

/**
 * The options list is the content slot of QuestionLayout. isEnabled is applied to both the buttons
 * and the text fields, so a disabled question blocks selecting and typing alike.
 */
@Composable
fun OptionsQuestion(
    question: UiQuestion.Options,
    onPhotoClick: (url: String) -> Unit,
    onAttachmentClick: (attachment: UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (attachment: UiAttachmentItemData) -> Unit,
    onCheckedChange: (optionId: Int) -> Unit,
    onTextChange: (optionId: Int, text: String) -> Unit,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) = QuestionLayout(
    modifier = modifier,
    question = question,
    onPhotoClick = onPhotoClick,
    onAttachmentClick = onAttachmentClick,
    onPrintAttachmentClick = onPrintAttachmentClick,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Selection is matched by position, not id: with option ids 10, 20, 30 and
        // selectedOptionIndexes [1], only the option with id 20 is checked, and tapping the first
        // option sends 10.
        question.options.forEachIndexed { index, option ->
            val isChecked = question.selectedOptionIndexes.contains(index)
            // Every type other than MULTIPLE falls to the radio branch, so any new type is drawn
            // with radio buttons until handled here.
            if (question.type === QuestionType.MULTIPLE) {
                // The remember keys rebuild the wrapping lambdas only when the callback or the
                // option changes, so recomposition without changes passes the children the same
                // lambda instances.
                CheckboxOption(
                    option = option,
                    isChecked = isChecked,
                    onCheckedChange = remember(onCheckedChange, option) {
                        { onCheckedChange(option.id) }
                    },
                    onTextChange = remember(onTextChange, option) {
                        { text ->
                            onTextChange(
                                option.id,
                                text
                            )
                        }
                    },
                    isEnabled = isEnabled,
                    hasError = option.hasError,
                )
            } else {
                RadioOption(
                    option = option,
                    isChecked = isChecked,
                    onCheckedChange = remember(onCheckedChange, option) {
                        { onCheckedChange(option.id) }
                    },
                    onTextChange = remember(onTextChange, option) {
                        { text ->
                            onTextChange(
                                option.id,
                                text
                            )
                        }
                    },
                    isEnabled = isEnabled,
                    hasError = option.hasError,
                )
            }
        }
    }
}

/**
 * Radio variant of an option row. The passed modifier goes to the button, while the outer Column
 * always uses its own animateContentSize modifier.
 */
@Composable
private fun RadioOption(
    option: UiQuestionOption,
    isChecked: Boolean,
    onCheckedChange: () -> Unit,
    onTextChange: (text: String) -> Unit,
    isEnabled: Boolean,
    hasError: Boolean,
    modifier: Modifier = Modifier,
) = Column(
    modifier = Modifier.animateContentSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    AppRadioButton(
        modifier = modifier.fillMaxWidth(),
        enabled = isEnabled,
        checked = isChecked,
        onChecked = remember(onCheckedChange) { { onCheckedChange() } },
        paddings = PaddingValues(
            horizontal = AppTheme.dimens.offset.side,
            vertical = AppTheme.dimens.offset.side,
        ),
    ) {
        // weight(1f) lets the title take the width left beside the radio mark. getOrDummy supplies
        // the text when the title is absent.
        Text(
            text = option.title.getOrDummy(),
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1,
        )
    }

    // The text field exists only while the option is checked, so unchecking removes it from
    // composition.
    if (isChecked) {
        OptionTextField(
            option = option,
            isEnabled = isEnabled,
            hasError = hasError,
            onTextChange = { onTextChange(it.orEmpty()) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side, vertical = 0.dp),
        )
    }
}

/**
 * Same layout as RadioOption, but built on AppCheckboxButton, whose handler parameter is onClick
 * rather than onChecked.
 */
@Composable
private fun CheckboxOption(
    option: UiQuestionOption,
    isChecked: Boolean,
    onCheckedChange: () -> Unit,
    onTextChange: (text: String) -> Unit,
    isEnabled: Boolean,
    hasError: Boolean,
    modifier: Modifier = Modifier,
) = Column(
    modifier = Modifier.animateContentSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    AppCheckboxButton(
        modifier = modifier.fillMaxWidth(),
        enabled = isEnabled,
        checked = isChecked,
        onClick = remember(onCheckedChange) { { onCheckedChange() } },
        paddings = PaddingValues(
            horizontal = AppTheme.dimens.offset.side,
            vertical = AppTheme.dimens.offset.side,
        )
    ) {
        // Unlike the radio title, this one has no vertical centering and relies on the checkbox
        // row's own alignment.
        Text(
            text = option.title.getOrDummy(),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1,
        )
    }

    // Several checkbox options can be checked at once, so several text fields can be shown
    // together.
    if (isChecked) {
        OptionTextField(
            option = option,
            isEnabled = isEnabled,
            hasError = hasError,
            onTextChange = { onTextChange(it.orEmpty()) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side, vertical = 0.dp),
        )
    }
}
