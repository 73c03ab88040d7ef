/*
 * Provides a date-time input field that shows a given LocalDateTime as text and reports a new
 * LocalDateTime only after a complete, valid entry. Every edit passes through
 * UnaDateTimeTextFieldFormatter inside an InputTransformation. Any exception it throws is stored
 * as formatterError. That stored error does two things: it blocks the change callback, and
 * resolveFormatterErrorText turns it into a localized message shown below the field. An optional
 * picker icon is placed at the leading or trailing edge depending on the text alignment.
 */
package ru.x5.una.ui.components.v2.textField.date

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import java.time.LocalDateTime

import ru.x5.una.ui.components.v2.R
import ru.x5.una.ui.components.v2.textField.UnaDefaultTextField
import ru.x5.una.ui.components.v2.textField.UnaTextFieldColors
import ru.x5.una.ui.components.v2.textField.UnaTextFieldDefaults
import ru.x5.una.ui.components.v2.textField.defaultUnaTextFieldHorizontalPadding
import ru.x5.una.ui.components.v2.textField.defaultUnaTextFieldSize
import ru.x5.una.ui.components.v2.textField.defaultUnaTextFieldVerticalPadding
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.format
import ru.x5.una.utils.date.parse

/**
 * Length an entry must have before it is parsed and reported through onDateTimeChanged; shorter or
 * longer text is never reported.
 */
const val FULL_DATE_TIME_SYMBOLS_COUNT = 14

/**
 * The displayed text follows date. minDateTime and maxDateTime go only to the formatter, which
 * checks entries against them. The keyboard defaults to KeyboardType.Decimal, and a caller can
 * replace it.
 */
@Composable
fun UnaDateTimeTextField(
    date: LocalDateTime?,
    onDateTimeChanged: (LocalDateTime) -> Unit,
    modifier: Modifier = Modifier,
    minDateTime: LocalDateTime? = null,
    maxDateTime: LocalDateTime? = null,
    enabled: Boolean = true,
    onPickerClick: (() -> Unit)? = null,
    label: AnnotatedString? = null,
    placeholder: AnnotatedString? = null,
    errorText: AnnotatedString? = null,
    helperText: AnnotatedString? = null,
    alwaysShowHelperText: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Decimal
    ),
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit = {},
    textAlign: TextAlign = TextAlign.Start,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    interactionSource: InteractionSource = remember { MutableInteractionSource() }
) {
    // Keyed on date, so the text is re-formatted only when the caller passes a different date. A
    // null date gives null text.
    val dateText by remember(date) { mutableStateOf(date?.format(DateTimePattern.DD_MM_YY_HH_MM)) }
    // Keyed on minDateTime and maxDateTime, so the formatter is rebuilt when either bound
    // changes.
    val formatter = remember(minDateTime, maxDateTime) { UnaDateTimeTextFieldFormatter(minDateTime, maxDateTime) }
    // Written only by the input transformation and read by onTextChanged and the error message. It
    // is not keyed, so it keeps its last value until the next transformation run.
    var formatterError by remember { mutableStateOf<Throwable?>(null) }
    // Null while formatterError is null, so no message is produced from it.
    val formatterErrorText = resolveFormatterErrorText(throwable = formatterError)
    // The onTextChanged lambda handed to UnaDefaultTextField always calls the latest
    // onDateTimeChanged through this state, even if the caller passes a new lambda.
    val dateTimeChangedState by rememberUpdatedState(onDateTimeChanged)

    // Null when onPickerClick is null, so neither leading nor trailing content is added.
    val pickerButton: (@Composable RowScope.() -> Unit)? = onPickerClick?.let { notnullOnPickerClick ->
        { IconButton(
            onClick = notnullOnPickerClick,
            enabled = enabled,
            modifier = Modifier.offset(
                x = when (textAlign) {
                    // End or Right alignment puts the button in the trailing slot, so the offset
                    // is negated; Start, Left, Center and Justify use the positive padding.
                    TextAlign.End, TextAlign.Right -> -defaultUnaTextFieldHorizontalPadding
                    else -> defaultUnaTextFieldHorizontalPadding
                }
            )
        ) {
            Icon(
                painter = painterResource(R.drawable.ui_components_v2__ic_date),
                contentDescription = null,
                modifier = Modifier
            )
        } }
    }

    // The button goes to exactly one slot: trailing for End or Right, leading otherwise. A
    // caller-supplied errorText takes precedence over the formatter's message.
    UnaDefaultTextField(
        text = dateText,
        onTextChanged = {
            // Only a complete input without formatter errors is reported; parse failures are ignored
            if (
                it != null &&
                it.length == FULL_DATE_TIME_SYMBOLS_COUNT &&
                formatterError == null
            ) {
                // A parse failure is caught and dropped, so the callback is not invoked and no
                // error is shown for it.
                try {
                    // The text is parsed with the same pattern used to display date.
                    dateTimeChangedState(it.parse(DateTimePattern.DD_MM_YY_HH_MM))
                } catch (_: Exception) {
                }
            }
        },
        defaultUnaTextFieldSize,
        defaultUnaTextFieldHorizontalPadding,
        defaultUnaTextFieldVerticalPadding,
        modifier = modifier,
        enabled = enabled,
        label = label,
        placeholder = placeholder,
        helperText = helperText,
        alwaysShowHelperText = alwaysShowHelperText,
        errorText = errorText ?: formatterErrorText,
        trailingContent = pickerButton.takeIf { textAlign == TextAlign.End || textAlign == TextAlign.Right },
        leadingContent = pickerButton.takeIf { textAlign != TextAlign.End && textAlign != TextAlign.Right },
        keyboardOptions = keyboardOptions,
        inputTransformation = remember(formatter) { InputTransformation {
            // runCatching keeps a formatter exception from propagating out of the transformation.
            // Instead the exception is recorded, and any later successful run clears it.
            runCatching {
                // Receives the TextFieldBuffer, so the formatter edits or validates the pending
                // text in place.
                formatter.inputTransformation(this)
            }.onFailure {
                // Setting this state recomposes the field, which then shows the mapped message and
                // stops reporting changes.
                formatterError = it
            }.onSuccess { formatterError = null }
        } },
        placeholderFocused = stringResource(R.string.ui_components_v2__date_time_text_field_placeholder).let(::AnnotatedString),
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,
        textAlign = textAlign,
        colors = colors,
        interactionSource = interactionSource
    )
}

/**
 * Maps each UnaDateTimeTextFieldFormatterException subtype to its string resource. Range bounds
 * are formatted with the display pattern: min only for the before case, max only for the after
 * case, and both for the not-in-range case.
 */
@Composable
private fun resolveFormatterErrorText(
    throwable: Throwable?
): AnnotatedString? = when (throwable) {
    // Any other non-null Throwable falls through to the generic unknown-error message.
    null -> null
    is UnaDateTimeTextFieldFormatterException.InvalidSymbolsException ->
        stringResource(R.string.ui_components_v2__date_time_text_field_invalid_symbols).let(::AnnotatedString)
    is UnaDateTimeTextFieldFormatterException.InvalidFormatException ->
        stringResource(R.string.ui_components_v2__date_time_text_field_invalid_format).let(::AnnotatedString)
    is UnaDateTimeTextFieldFormatterException.InvalidDateTimeException ->
        stringResource(R.string.ui_components_v2__date_time_text_field_invalid_date).let(::AnnotatedString)
    is UnaDateTimeTextFieldFormatterException.NotInRangeMinAndMaxDateTimesException -> stringResource(
        R.string.ui_components_v2__date_time_text_field_should_be_between,
        throwable.minDateTime.format(DateTimePattern.DD_MM_YY_HH_MM),
        throwable.maxDateTime.format(DateTimePattern.DD_MM_YY_HH_MM),
    ).let(::AnnotatedString)
    is UnaDateTimeTextFieldFormatterException.BeforeMinDateTimeException ->
        stringResource(
            R.string.ui_components_v2__date_time_text_field_cannot_be_earlier_then,
            throwable.minDateTime.format(DateTimePattern.DD_MM_YY_HH_MM)
        ).let(::AnnotatedString)
    is UnaDateTimeTextFieldFormatterException.AfterMaxDateTimeException ->
        stringResource(
            R.string.ui_components_v2__date_time_text_field_cannot_be_later_then,
            throwable.maxDateTime.format(DateTimePattern.DD_MM_YY_HH_MM)
        ).let(::AnnotatedString)
    else -> stringResource(R.string.ui_components_v2__date_time_text_field_unknown_error).let(::AnnotatedString)
}
