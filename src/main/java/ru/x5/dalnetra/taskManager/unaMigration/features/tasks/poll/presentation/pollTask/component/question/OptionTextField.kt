/*
 * Renders the answer input for one poll question option, choosing the widget from the option's
 * AnswerType and reporting edits to the caller as strings through onTextChange. When the option is
 * enabled, integer and decimal answers go through IntTextField and FloatTextField, dates go
 * through DateTextField, and text goes through a multi-line HaloTextField. IntTextField and
 * FloatTextField keep their own TextFieldValue state and run every edit through a legacy formatter
 * before accepting it. When disabled, every type except PRESCRIBED shows the stored answer in a
 * non-modifiable HaloTextField, and PRESCRIBED options get no field in either case.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.question

import androidx.compose.foundation.background
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__enter_your_answer

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter.InvalidTextValueException
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter.LegacyPositiveFloatTextFieldValueFormatter
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter.LegacyPositiveIntTextFieldValueFormatter
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.AnswerType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model.UiQuestionOption

/**
 * Only the editable text field cuts the stored answer to this many characters; the read-only field
 * shows it untrimmed.
 */
private const val MAX_ANSWER_SYMBOLS = 500

/**
 * Passed to the decimal formatter as its precision; enforcement is left to
 * LegacyPositiveFloatTextFieldValueFormatter.
 */
private const val MAX_FLOAT_ANSWER_PRECISION = 99
/**
 * Passed to the decimal formatter as its max.
 */
private const val MAX_FLOAT_ANSWER_VALUE = 9999999f

/**
 * Placeholder for the decimal field, used instead of the localized prompt, which that field still
 * uses as its label.
 */
private const val ENTER_DECIMAL_HINT = "0,0"

/**
 * onTextChange receives the new answer string, or null when a date is cleared.
 */
@Composable
fun OptionTextField(
    option: UiQuestionOption,
    isEnabled: Boolean,
    hasError: Boolean,
    onTextChange: (String?) -> Unit,
    modifier: Modifier = Modifier
) {
    if (isEnabled) {
        when (option.type) {
            // PRESCRIBED options compose nothing here, so no input exists for them.
            AnswerType.PRESCRIBED -> {}
            AnswerType.INT -> {
                // textAnswer only seeds the integer field's own state; see the remembered state
                // inside IntTextField.
                IntTextField(
                    text = option.textAnswer,
                    onTextChange = onTextChange,
                    hasError = hasError,
                    modifier = modifier
                )
            }
            AnswerType.FLOAT -> {
                FloatTextField(
                    text = option.textAnswer,
                    onTextChange = onTextChange,
                    hasError = hasError,
                    modifier = modifier
                )
            }
            AnswerType.DATE -> {
                // An unparsable answer shows as an empty date
                val date = option.textAnswer
                    .let {
                        // Keyed on the answer string, so parsing reruns only when the stored
                        // answer changes, not on every recomposition.
                        remember(it) {
                            try {
                                LocalDateTimeFormat.dd_MM_yy.parse(option.textAnswer.orEmpty())
                            } catch (t: Throwable) {
                                // Any Throwable from parsing is swallowed here, not only format
                                // errors.
                                null
                            }
                        }
                    }
                // A picked date is turned into the instant at its start of day in UTC and back
                // into a UTC date-time, so the same calendar date reaches
                // LocalDateTimeFormat.dd_MM_yy; a cleared date sends null to onTextChange.
                DateTextField(
                    headline = "",
                    date = date,
                    labelText = "",
                    onDateChange = remember(onTextChange) {
                        { newDate: LocalDate? ->
                            onTextChange(
                                newDate?.atStartOfDayIn(TimeZone.UTC)
                                    ?.toLocalDateTime(TimeZone.UTC)
                                    ?.date
                                    ?.let(LocalDateTimeFormat.dd_MM_yy::format)
                            )
                        }
                    },
                    modifier = modifier
                )
            }
            AnswerType.TEXT -> {
                // Captured during composition so the Done key handler can clear focus.
                val focusManager = LocalFocusManager.current
                // The shown text is cut to MAX_ANSWER_SYMBOLS, while onTextChange is passed
                // straight through with no trimming at this level.
                HaloTextField(
                    text = option.textAnswer
                        ?.take(MAX_ANSWER_SYMBOLS)
                        .orEmpty(),
                    onTextChange = onTextChange,
                    modifier = modifier
                        .background(HaloTheme.colors.surface),
                    label = {
                        Text(text = stringResource(Res.string.features_tasks_poll__enter_your_answer))
                    },
                    placeholder = {
                        Text(text = stringResource(Res.string.features_tasks_poll__enter_your_answer))
                    },
                    lineLimits = TextFieldLineLimits.MultiLine(),
                    keyboardOptions = KeyboardOptions.Default
                        .copy(
                            capitalization = KeyboardCapitalization.Sentences,
                            imeAction = ImeAction.Done
                        ),
                    onKeyboardActionButtonClick = {
                        focusManager.clearFocus()
                    }
                )
            }
        }
    } else {
        when (option.type) {
            AnswerType.PRESCRIBED -> {}
            AnswerType.INT,
            AnswerType.FLOAT,
            AnswerType.TEXT,
            AnswerType.DATE,
                -> {
                // The four editable types share one non-modifiable field that shows the raw stored
                // answer, with no formatting, truncation or date parsing, and its onTextChange
                // ignores input.
                HaloTextField(
                    text = option.textAnswer.orEmpty(),
                    onTextChange = {},
                    modifier = modifier,
                    state = HaloTextFieldState.NON_MODIFIABLE,
                    label = {
                        Text(text = stringResource(Res.string.features_tasks_poll__enter_your_answer))
                    }
                )
            }
        }
    }
}

@Composable
private fun IntTextField(
    text: String?,
    onTextChange: (String) -> Unit,
    hasError: Boolean,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    // Remembered without keys, so one formatter instance serves every edit while this field stays
    // in composition.
    val formatter = remember {
        LegacyPositiveIntTextFieldValueFormatter()
    }
    // Remembered without a key, so the state is seeded from text only on first composition, and
    // later changes to the text parameter do not replace what the field shows.
    val textFieldValueState = remember {
        mutableStateOf(
            TextFieldValue(
                text = try {
                    // The initial value is formatted against an empty previous value, and an
                    // invalid stored value starts the field empty rather than failing. The cursor
                    // is placed at the length of the unformatted text.
                    formatter.format(text, "")
                } catch (e: InvalidTextValueException) {
                    ""
                },
                selection = TextRange(text?.length ?: 0)
            )
        )
    }
    // The field shows the formatted text, and each edit the formatter accepts is shown and
    // passed to onTextChange.
    HaloTextField(
        text = textFieldValueState.value.text,
        onTextChange = { newText ->
            val formatted = try {
                // The formatter receives the new text together with the text currently shown, and
                // an InvalidTextValueException marks the edit as rejected.
                formatter.format(newText, textFieldValueState.value.text)
            } catch (e: InvalidTextValueException) {
                // On rejection the state is left untouched, so the field keeps showing the
                // previous text and the caller is not notified.
                null
            }
            if (formatted != null) {
                // After every accepted edit the cursor moves to the end of the formatted text,
                // replacing any mid-string caret position.
                textFieldValueState.value = TextFieldValue(
                    text = formatted,
                    selection = TextRange(formatted.length)
                )
                // The caller receives exactly the formatted string the field now shows, not the
                // raw typed text.
                onTextChange(formatted)
            }
        },
        modifier = modifier
            .background(HaloTheme.colors.surface),
        label = {
            Text(text = stringResource(Res.string.features_tasks_poll__enter_your_answer))
        },
        placeholder = {
            Text(text = stringResource(Res.string.features_tasks_poll__enter_your_answer))
        },
        lineLimits = TextFieldLineLimits.SingleLine,
        keyboardOptions = KeyboardOptions.Default
            .copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
        onKeyboardActionButtonClick = {
            focusManager.clearFocus()
        }
    )
}

/**
 * Decimal counterpart of IntTextField with the same first-composition seeding and rejection flow.
 * It differs in the formatter limits, the decimal keyboard, the fixed placeholder and an extra
 * prompt Text.
 */
@Composable
fun FloatTextField(
    text: String?,
    onTextChange: (String) -> Unit,
    hasError: Boolean,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    val formatter = remember {
        // Limits come from MAX_FLOAT_ANSWER_VALUE and MAX_FLOAT_ANSWER_PRECISION, and the instance
        // is created once while this field stays in composition.
        LegacyPositiveFloatTextFieldValueFormatter(
            max = MAX_FLOAT_ANSWER_VALUE,
            precision = MAX_FLOAT_ANSWER_PRECISION
        )
    }
    // Same first-composition-only seeding as in IntTextField: later text values do not reset the
    // shown value.
    val textFieldValueState = remember {
        mutableStateOf(
            TextFieldValue(
                text = try {
                    formatter.format(text, "")
                } catch (e: InvalidTextValueException) {
                    ""
                },
                selection = TextRange(text?.length ?: 0)
            )
        )
    }
    // Emitted as a separate Text before the field, so the prompt appears in addition to the
    // field's own label, placed by whatever layout the caller provides.
    Text(
        text = stringResource(Res.string.features_tasks_poll__enter_your_answer)
    )
    // The field shows the formatted text, and each edit the formatter accepts is shown and
    // passed to onTextChange.
    HaloTextField(
        text = textFieldValueState.value.text,
        onTextChange = { newText ->
            val formatted = try {
                // The same rule as the integer field applies: the current shown text serves as the
                // previous value.
                formatter.format(newText, textFieldValueState.value.text)
            } catch (e: InvalidTextValueException) {
                null
            }
            if (formatted != null) {
                // Cursor moves to the end of the accepted decimal text.
                textFieldValueState.value = TextFieldValue(
                    text = formatted,
                    selection = TextRange(formatted.length)
                )
                // Only formatter-accepted decimal text reaches the caller.
                onTextChange(formatted)
            }
        },
        modifier = modifier
            .background(HaloTheme.colors.surface),
        label = {
            Text(text = stringResource(Res.string.features_tasks_poll__enter_your_answer))
        },
        placeholder = {
            Text(text = ENTER_DECIMAL_HINT)
        },
        lineLimits = TextFieldLineLimits.SingleLine,
        keyboardOptions = KeyboardOptions.Default
            .copy(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            ),
        onKeyboardActionButtonClick = {
            focusManager.clearFocus()
        }
    )
}
