/*
 * Renders a support-request template as a vertical list of input controls, one per
 * UiSupportRequestTemplateField, and reports user edits back through callbacks keyed by the field
 * id. SupportRequestTemplateFields keeps no field state of its own. Every value, error and
 * required flag comes from the passed model. Every change, focus change or click is forwarded with
 * field.id, so the caller can update the model and recompose. The subtype of a field decides which
 * control is shown and which callbacks it uses, and requiredMark builds the styled prefix put
 * before the names of required fields.
 */
package ru.x5.una.features.supportRequests.creation.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import java.time.LocalDate
import java.time.LocalDateTime

import ru.x5.una.features.attachments.common.ui.AttachmentFile
import ru.x5.una.features.supportRequests.creation.presentation.R
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.una.ui.components.v2.text.HtmlText
import ru.x5.una.ui.components.v2.text.UnaExpandableHtmlTextWithTitle
import ru.x5.una.ui.components.v2.textField.UnaSelectTextField
import ru.x5.una.ui.components.v2.textField.UnaTextField
import ru.x5.una.ui.components.v2.textField.date.UnaDateTextField
import ru.x5.una.ui.components.v2.textField.date.UnaDateTimeTextField
import ru.x5.una.ui.components.v2.textField.numbers.UnaDigitTextField
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Chevron1Down
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stateless renderer: the caller owns the list and must pass back updated fields for edits to
 * appear, since each control shows only what the model carries. Text, date, date-time, range and
 * number controls each have a pair of callbacks, one for value changes and one for focus changes.
 * Every callback takes the field id first, so one handler can serve many fields. Select-style
 * fields only report clicks, and the caller decides how a choice is then made.
 */
@Composable
fun SupportRequestTemplateFields(
    fields: List<UiSupportRequestTemplateField>,
    onFieldSelectClick: (fieldId: Int) -> Unit,
    onFieldCheckboxClick: (fieldId: Int) -> Unit,
    onFieldTextChanged: (fieldId: Int, value: String) -> Unit,
    onFieldTextFocusChanged: (fieldId: Int, focused: Boolean) -> Unit,
    onFieldDateChanged: (fieldId: Int, value: LocalDate?) -> Unit,
    onFieldDateFocusChanged: (fieldId: Int, focused: Boolean) -> Unit,
    onFieldDateOnlyAfterNextDayChanged: (fieldId: Int, value: LocalDate?) -> Unit,
    onFieldDateOnlyAfterNextDayFocusChanged: (fieldId: Int, focused: Boolean) -> Unit,
    onFieldDateTimeChanged: (fieldId: Int, value: LocalDateTime?) -> Unit,
    onFieldDateTimeFocusChanged: (fieldId: Int, focused: Boolean) -> Unit,
    onFieldDateTimeRangeStartChanged: (fieldId: Int, value: LocalDateTime?) -> Unit,
    onFieldDateTimeRangeStartFocusChanged: (fieldId: Int, focused: Boolean) -> Unit,
    onFieldDateTimeRangeEndChanged: (fieldId: Int, value: LocalDateTime?) -> Unit,
    onFieldDateTimeRangeEndFocusChanged: (fieldId: Int, focused: Boolean) -> Unit,
    onFieldPreparedFileClick: (fieldId: Int) -> Unit,
    onFieldNumberInputChanged: (fieldId: Int, value: String) -> Unit,
    onFieldNumberInputFocusChanged: (fieldId: Int, focused: Boolean) -> Unit,
    onFieldSelectApiIntegrationHrClick: (fieldId: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Wrapping each callback in rememberUpdatedState makes the lambdas built below read the latest
    // callback at call time. A caller that passes new lambda instances on recomposition still has
    // its current one invoked, even by a child that kept an older closure.
    val currentOnFieldSelectClick by rememberUpdatedState(onFieldSelectClick)
    val currentOnFieldCheckboxClick by rememberUpdatedState(onFieldCheckboxClick)
    val currentOnFieldTextChanged by rememberUpdatedState(onFieldTextChanged)
    val currentOnFieldTextFocusChanged by rememberUpdatedState(onFieldTextFocusChanged)
    val currentOnFieldDateChanged by rememberUpdatedState(onFieldDateChanged)
    val currentOnFieldDateFocusChanged by rememberUpdatedState(onFieldDateFocusChanged)
    val currentOnFieldDateTimeChanged by rememberUpdatedState(onFieldDateTimeChanged)
    val currentOnFieldDateTimeFocusChanged by rememberUpdatedState(onFieldDateTimeFocusChanged)
    val currentOnFieldDateTimeRangeStartChanged by rememberUpdatedState(onFieldDateTimeRangeStartChanged)
    val currentOnFieldDateTimeRangeStartFocusChanged by rememberUpdatedState(
        onFieldDateTimeRangeStartFocusChanged
    )
    val currentOnFieldDateTimeRangeEndChanged by rememberUpdatedState(onFieldDateTimeRangeEndChanged)
    val currentOnFieldDateTimeRangeEndFocusChanged by rememberUpdatedState(onFieldDateTimeRangeEndFocusChanged)
    val currentOnFieldDateOnlyAfterNextDayChanged by rememberUpdatedState(onFieldDateOnlyAfterNextDayChanged)
    val currentOnFieldDateOnlyAfterNextDayFocusChanged by rememberUpdatedState(
        onFieldDateOnlyAfterNextDayFocusChanged
    )
    val currentOnFieldNumberInputChanged by rememberUpdatedState(onFieldNumberInputChanged)
    val currentOnFieldNumberInputFocusChanged by rememberUpdatedState(onFieldNumberInputFocusChanged)
    val currentOnFieldSelectApiIntegrationHrClick by rememberUpdatedState(
        onFieldSelectApiIntegrationHrClick
    )

    // Fields are stacked top to bottom with a fixed dp12 gap. Most children add their own
    // horizontal side padding instead of the column doing it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp12),
        horizontalAlignment = Alignment.Start,
    ) {
        // List order is display order, and an empty list renders an empty column. Each field goes
        // through exactly one branch, which captures its id into that branch's lambdas.
        fields.forEach { field ->
            when (field) {
                is UiSupportRequestTemplateField.UiTextFieldData -> UnaTextField(
                    text = field.value,
                    onTextChanged = { value -> currentOnFieldTextChanged(field.id, value) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side),
                    label = buildAnnotatedString {
                        // Required fields get the styled asterisk prefix from requiredMark. For
                        // example, a required field named Comment shows the marked asterisk, a
                        // space, then Comment, while an optional one shows just Comment.
                        if (field.required) {
                            append(requiredMark())
                        }
                        // The name follows the mark directly, because the mark already ends with
                        // its own space.
                        append(field.name)
                    },
                    placeholder = buildAnnotatedString {
                        // The placeholder is built the same way as the label, including the
                        // required mark.
                        if (field.required) {
                            append(requiredMark())
                        }
                        append(field.name)
                    },
                    errorText = field.error?.let { AnnotatedString(it) },
                    onFocusChanged = { focused ->
                        currentOnFieldTextFocusChanged(field.id, focused)
                    }
                )

                is UiSupportRequestTemplateField.UiDateFieldData ->
                    UnaDateTextField(
                        date = field.value,
                        onDateChanged = { value -> currentOnFieldDateChanged(field.id, value) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = UnaThemeV2.dimens.side),
                        label = buildAnnotatedString {
                            // Plain date fields pass no lower bound, unlike the after-next-day
                            // variant further down, which passes minDate.
                            if (field.required) {
                                append(requiredMark())
                            }
                            append(field.name)
                        },
                        placeholder = buildAnnotatedString {
                            if (field.required) {
                                append(requiredMark())
                            }
                            append(field.name)
                        },
                        errorText = field.error?.let { AnnotatedString(it) },
                        onFocusChanged = { focused ->
                            currentOnFieldDateFocusChanged(field.id, focused)
                        }
                    )

                is UiSupportRequestTemplateField.UiDateTimeFieldData ->
                    UnaDateTimeTextField(
                        date = field.value,
                        onDateTimeChanged = { value -> currentOnFieldDateTimeChanged(field.id, value) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = UnaThemeV2.dimens.side),
                        label = buildAnnotatedString {
                            // Date-time fields follow the same label rules and report nullable
                            // LocalDateTime values through their own callback pair.
                            if (field.required) {
                                append(requiredMark())
                            }
                            append(field.name)
                        },
                        placeholder = buildAnnotatedString {
                            if (field.required) {
                                append(requiredMark())
                            }
                            append(field.name)
                        },
                        errorText = field.error?.let { AnnotatedString(it) },
                        onFocusChanged = { focused ->
                            currentOnFieldDateTimeFocusChanged(field.id, focused)
                        }
                    )

                is UiSupportRequestTemplateField.UiDateTimeRangeFieldData -> Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // A range has one title for both inputs, drawn as plain text with the required
                    // mark, because the two inputs below carry only the start and end captions.
                    Text(
                        text = buildAnnotatedString {
                            if (field.required) {
                                append(requiredMark())
                            }
                            append(field.name)
                        },
                        color = UnaTheme.colors.contentPrimary,
                        style = UnaTheme.typography.bodyLarge,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = UnaThemeV2.dimens.dp8)
                    )
                    // Each input takes weight 1f, so the row width is split evenly between start
                    // and end with a dp4 gap.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4),
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Both inputs get an empty error to mark them invalid; the message is shown once below the row
                        UnaDateTimeTextField(
                            date = field.start,
                            onDateTimeChanged = { value ->
                                currentOnFieldDateTimeRangeStartChanged(field.id, value)
                            },
                            modifier = Modifier
                                .weight(1f),
                            label = AnnotatedString(
                                stringResource(id = R.string.features_supportRequests_creation__date_range_start)
                            ),
                            placeholder = AnnotatedString(
                                stringResource(id = R.string.features_supportRequests_creation__date_range_start)
                            ),
                            errorText = field.error?.let { AnnotatedString("") },
                            onFocusChanged = { focused ->
                                currentOnFieldDateTimeRangeStartFocusChanged(field.id, focused)
                            }
                        )
                        // The end input mirrors the start one but reports through the range-end
                        // callbacks. The caller therefore receives start and end separately under
                        // the same field id and must combine them itself.
                        UnaDateTimeTextField(
                            date = field.end,
                            onDateTimeChanged = { value ->
                                currentOnFieldDateTimeRangeEndChanged(field.id, value)
                            },
                            modifier = Modifier
                                .weight(1f),
                            label = AnnotatedString(
                                stringResource(id = R.string.features_supportRequests_creation__date_range_end)
                            ),
                            placeholder = AnnotatedString(
                                stringResource(id = R.string.features_supportRequests_creation__date_range_end)
                            ),
                            errorText = field.error?.let { AnnotatedString("") },
                            onFocusChanged = { focused ->
                                currentOnFieldDateTimeRangeEndFocusChanged(field.id, focused)
                            }
                        )
                    }
                    // The range error is shown once, under both inputs. When error is null,
                    // nothing is drawn here and neither input is marked.
                    field.error?.let {
                        // The message is drawn as plain bodySmall text in the negative colour with
                        // dp4 vertical padding, in place of per-input error texts.
                        Text(
                            text = it,
                            color = UnaTheme.colors.negative,
                            style = UnaThemeV2.typography.bodySmall,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = UnaThemeV2.dimens.dp4)
                        )
                    }
                }

                is UiSupportRequestTemplateField.UiInfoFieldData ->
                    HtmlText(
                        text = field.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = UnaThemeV2.dimens.dp12, horizontal = UnaThemeV2.dimens.side),
                        textStyle = UnaThemeV2.typography.bodyLarge
                    )

                is UiSupportRequestTemplateField.UiTextWithTitleFieldData ->
                    UnaExpandableHtmlTextWithTitle(
                        title = AnnotatedString(field.name),
                        text = field.value,
                        modifier = Modifier
                            .padding(horizontal = UnaThemeV2.dimens.side)
                    )

                is UiSupportRequestTemplateField.UiSelectFieldData ->
                    UnaSelectTextField(
                        text = if (field.substitutionValues.isNotEmpty() && field.selectedValue != null) {
                            // substitutionValues is read at the position of selectedValue in
                            // values, so the two lists must be index-aligned. With values a, b and
                            // substitutionValues A, B, selecting b gives index 1, and the field
                            // shows B.
                            field.substitutionValues[field.values.indexOf(field.selectedValue)]
                        } else {
                            // With no substitutions, or with nothing selected, the raw selected
                            // value is passed, which may be null.
                            field.selectedValue
                        },
                        onClick = { currentOnFieldSelectClick(field.id) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = UnaThemeV2.dimens.side),
                        label = buildAnnotatedString {
                            if (field.required) {
                                append(requiredMark())
                            }
                            append(field.name)
                        },
                        placeholder = buildAnnotatedString {
                            if (field.required) {
                                append(requiredMark())
                            }
                            append(field.name)
                        },
                        trailingContent = {
                            UnaIcons.x24.Chevron1Down.Icon(tint = UnaTheme.colors.contentSecondary)
                        },
                        errorText = field.error?.let { AnnotatedString(it) }
                    )

                is UiSupportRequestTemplateField.UiCheckboxFieldData ->
                    UnaSelectTextField(
                        text = if (field.substitutionValues.isNotEmpty() && field.selectedValue != null) {
                            // Checkbox fields use the same select control and the same
                            // display-value mapping as select fields. Only the click differs: it
                            // goes to the checkbox callback, and the caller decides how the choice
                            // is made.
                            field.substitutionValues[field.values.indexOf(field.selectedValue)]
                        } else {
                            field.selectedValue
                        },
                        onClick = { currentOnFieldCheckboxClick(field.id) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = UnaThemeV2.dimens.side),
                        label = buildAnnotatedString {
                            if (field.required) {
                                append(requiredMark())
                            }
                            append(field.name)
                        },
                        placeholder = buildAnnotatedString {
                            if (field.required) {
                                append(requiredMark())
                            }
                            append(field.name)
                        },
                        trailingContent = {
                            UnaIcons.x24.Chevron1Down.Icon(tint = UnaTheme.colors.contentSecondary)
                        },
                        errorText = field.error?.let { AnnotatedString(it) }
                    )

                is UiSupportRequestTemplateField.UiFileFieldData ->
                    HtmlText(
                        text = field.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = UnaThemeV2.dimens.side, vertical = UnaThemeV2.dimens.dp8),
                        textColor = if (field.error) UnaThemeV2.colors.negative else UnaThemeV2.colors.contentPrimary,
                        textStyle = UnaThemeV2.typography.bodyLarge
                    )

                is UiSupportRequestTemplateField.UiPreparedFileFieldData -> {
                    // The prepared file's name serves as a heading above the attachment, with a
                    // dash when the name is null.
                    Text(
                        text = field.file.name ?: "—",
                        color = UnaTheme.colors.contentPrimary,
                        style = UnaTheme.typography.bodyLarge,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = UnaThemeV2.dimens.side)
                            .padding(bottom = UnaThemeV2.dimens.dp8)
                    )
                    // The attachment is read-only here because canDelete is false. Its click goes
                    // straight to onFieldPreparedFileClick with the field id.
                    AttachmentFile(
                        data = field.file,
                        modifier = Modifier
                            .padding(horizontal = UnaThemeV2.dimens.side)
                            .padding(bottom = UnaThemeV2.dimens.dp8),
                        onClick = { onFieldPreparedFileClick(field.id) },
                        canDelete = false,
                    )

                }

                is UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData -> {
                    // The earliest pickable date is tomorrow by the device clock. remember fixes
                    // it at this branch's first composition, so it is not recomputed while the
                    // field stays composed.
                    val minDate = remember { LocalDate.now().plusDays(1) }
                    UnaDateTextField(
                        date = field.value,
                        onDateChanged = { value -> currentOnFieldDateOnlyAfterNextDayChanged(field.id, value) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = UnaThemeV2.dimens.side),
                        minDate = minDate,
                        label = buildAnnotatedString {
                            if (field.required) {
                                append(requiredMark())
                            }
                            append(field.name)
                        },
                        placeholder = buildAnnotatedString {
                            if (field.required) {
                                append(requiredMark())
                            }
                            append(field.name)
                        },
                        errorText = field.error?.let { AnnotatedString(it) },
                        onFocusChanged = { focused ->
                            currentOnFieldDateOnlyAfterNextDayFocusChanged(field.id, focused)
                        }
                    )
                }

                is UiSupportRequestTemplateField.UiNumberInputFieldData -> {
                    // A null number value is shown as an empty string, and edits go back to the
                    // caller as an unparsed String. This control gets only a placeholder, no
                    // label.
                    UnaDigitTextField(
                        value = field.value.orEmpty(),
                        onValueChanged = { value -> currentOnFieldNumberInputChanged(field.id, value) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = UnaThemeV2.dimens.side),
                        placeholder = buildAnnotatedString {
                            if (field.required) {
                                append(requiredMark())
                            }
                            append(field.name)
                        },
                        errorText = field.error?.let { AnnotatedString(it) },
                        onFocusChanged = { focused ->
                            currentOnFieldNumberInputFocusChanged(field.id, focused)
                        }
                    )
                }

                is UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData -> UnaSelectTextField(
                    text = field.value,
                    onClick = { currentOnFieldSelectApiIntegrationHrClick(field.id) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side),
                    label = buildAnnotatedString {
                        // HR-integration select fields show field.value directly, with no
                        // substitution mapping. They leave the choice to the caller through the
                        // click callback and use the same required-mark prefix as the other
                        // fields.
                        if (field.required) {
                            append(requiredMark())
                        }
                        append(field.name)
                    },
                    placeholder = buildAnnotatedString {
                        if (field.required) {
                            append(requiredMark())
                        }
                        append(field.name)
                    },
                    trailingContent = {
                        UnaIcons.x24.Chevron1Down.Icon(tint = UnaTheme.colors.contentSecondary)
                    },
                    errorText = field.error?.let { AnnotatedString(it) }
                )
            }
        }
    }
}

/**
 * Composable because it reads a string resource and a theme colour. It returns the asterisk styled
 * in the negative colour followed by an unstyled space, so a name appended after it keeps the
 * default style.
 */
@Composable
private fun requiredMark() = buildAnnotatedString {
    withStyle(
        style = SpanStyle(
            color = UnaThemeV2.colors.negative,
        )
    ) {
        // Only the asterisk sits inside withStyle. The span closes before the trailing space is
        // added.
        append(stringResource(R.string.features_supportRequests_creation__asterisk))
    }
    append(" ")
}
