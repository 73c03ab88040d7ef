/*
 * Draws the answer input for one poll question option, picking the widget from the answer type and
 * from whether the option is editable. Editable options get a date field, a free-text field, or a
 * single-line numeric field that routes input through a positive-number formatter, and each of
 * these clears focus on the keyboard's Done action. Options that are not editable and not
 * PRESCRIBED show their stored answer read-only. PRESCRIBED options draw nothing in either state,
 * and every editable variant reports edits as a nullable string through the same onTextChange
 * callback.
 */
package ru.x5.mrm.poll.component

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.poll.domain.model.AnswerType
import ru.x5.mrm.poll.ui.model.UiQuestionOption
import ru.x5.mrm.resources.R

/**
 * Limit passed to the free-text field's symbol counter.
 */
private const val MAX_ANSWER_SYMBOLS = 500

/**
 * Placeholder for the decimal field, written with a comma to match the helper text about symbols
 * before and after the comma.
 */
private const val ENTER_DECIMAL_HINT = "0,0"

/**
 * Upper bound handed to the float formatter, together with the precision below.
 */
private const val MAX_FLOAT_ANSWER_VALUE = 9_999_999f

private const val MAX_FLOAT_ANSWER_PRECISION = 99

@Composable
fun OptionTextField(
    option: UiQuestionOption,
    isEnabled: Boolean,
    hasError: Boolean,
    onTextChange: (String?) -> Unit,
    modifier: Modifier = Modifier,
) = when {
    // This inner when is used as an expression and has no else, so it must name every AnswerType
    // and compile only then.
    isEnabled -> when (option.type) {

        // PRESCRIBED options take no typed answer, so nothing is drawn.
        AnswerType.PRESCRIBED -> Unit

        AnswerType.DATE -> {
            // The answer is stored as text in the DD_MM_YY pattern, read here and written back in
            // the same pattern.
            val focusManager = LocalFocusManager.current
            // An answer that can't be parsed is shown as an empty date
            val date = runCatching { option.textAnswer?.parse(DateTimePattern.DD_MM_YY) }
                .getOrNull()
                ?.toLocalDate()
            // A picked date is turned into its start-of-day time and formatted, and a cleared date
            // sends null. The lambda is remembered with onTextChange as its key, so it is rebuilt
            // only when the callback changes.
            DateTextField(
                date = date,
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                modifier = modifier,
                onDateChange = remember(onTextChange) {
                    { onTextChange(it?.atStartOfDay()?.format(DateTimePattern.DD_MM_YY)) }
                },
            )
        }

        // Free text has unlimited lines and sentence capitalization, with the symbol counter
        // capped at MAX_ANSWER_SYMBOLS.
        AnswerType.TEXT -> {
            val focusManager = LocalFocusManager.current
            AppTextField(
                text = option.textAnswer,
                onTextChanged = onTextChange,
                placeholderText = stringResource(R.string.enter_your_answer),
                error = hasError,
                labelText = stringResource(R.string.in_any_form),
                modifier = modifier,
                counterMaxSymbols = MAX_ANSWER_SYMBOLS,
                maxLines = Int.MAX_VALUE,
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Done,
                )
            )
        }

        AnswerType.FLOAT -> FloatTextField(
            text = option.textAnswer,
            onTextChange = onTextChange,
            hasError = hasError,
            modifier = modifier,
        )

        AnswerType.INT -> IntTextField(
            text = option.textAnswer,
            onTextChange = onTextChange,
            hasError = hasError,
            modifier = modifier,
        )
    }

    // A read-only answer that is null is shown as an empty string, so the placeholder appears
    // instead.
    option.type != AnswerType.PRESCRIBED -> AppTextFieldNonEditable(
        text = option.textAnswer.orEmpty(),
        placeholderText = stringResource(R.string.your_answer),
        modifier = modifier
    )

    else -> Unit
}

/**
 * Single-line whole-number input with a numeric keyboard, where the positive-int formatter shapes
 * each edit before it reaches onTextChange.
 */
@Composable
private fun IntTextField(
    text: String?,
    onTextChange: (String?) -> Unit,
    hasError: Boolean,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    AppTextField(
        text = text,
        onTextChanged = onTextChange,
        modifier = modifier,
        error = hasError,
        labelText = stringResource(R.string.enter_your_answer),
        placeholderText = stringResource(R.string.enter_whole_number),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        maxLines = 1,
        textFormatter = PositiveIntTextFieldValueFormatter(),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
    )
}

/**
 * Single-line decimal input with a decimal keyboard, where the helper text explains the comma
 * format.
 */
@Composable
fun FloatTextField(
    text: String?,
    onTextChange: (String?) -> Unit,
    hasError: Boolean,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    AppTextField(
        text = text,
        onTextChanged = onTextChange,
        modifier = modifier,
        error = hasError,
        labelText = stringResource(R.string.enter_your_answer),
        placeholderText = ENTER_DECIMAL_HINT,
        helperText = stringResource(R.string.any_symbols_before_and_after_comma),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done,
        ),
        maxLines = 1,
        textFormatter = remember {
            // Remembered with no keys, so one formatter instance is kept across recompositions,
            // and its bounds come only from the file constants.
            PositiveFloatTextFieldValueFormatter(
                max = MAX_FLOAT_ANSWER_VALUE,
                precision = MAX_FLOAT_ANSWER_PRECISION,
            )
        },
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
    )
}
