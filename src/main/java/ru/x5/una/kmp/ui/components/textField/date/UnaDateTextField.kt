/*
 * Provides a date-entry text field built on UnaDefaultTextField that shows a LocalDate as text,
 * checks each edit through UnaDateTextFieldFormatter, and reports a parsed date back to the
 * caller. Each edit first passes through the formatter inside an InputTransformation, which
 * records any thrown error in formatterError. The text-change callback reports a date only when
 * the text has FULL_DATE_SYMBOLS_COUNT symbols and that error is null. Recorded errors are turned
 * into localized messages by resolveFormatterErrorText, unless the caller supplies its own
 * errorText. An optional calendar button is placed on the side opposite the text alignment.
 */
package ru.x5.una.kmp.ui.components.textField.date

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate
import taltavel.una_kmp.core.ui.components.generated.resources.Res
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_cannot_be_earlier_then
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_cannot_be_later_then
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_invalid_date
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_invalid_format
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_invalid_symbols
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_placeholder
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_should_be_between
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_text_field_unknown_error
import org.jetbrains.compose.resources.stringResource
import ru.x5.una.kmp.ui.components.textField.UnaDefaultTextField
import ru.x5.una.kmp.ui.components.textField.UnaTextFieldColors
import ru.x5.una.kmp.ui.components.textField.UnaTextFieldDefaults
import ru.x5.una.kmp.ui.components.textField.defaultUnaTextFieldHorizontalPadding
import ru.x5.una.kmp.ui.components.textField.defaultUnaTextFieldSize
import ru.x5.una.kmp.ui.components.textField.defaultUnaTextFieldVerticalPadding
import ru.x5.una.kmp.utils.date.DateTimePattern
import ru.x5.una.kmp.utils.date.format
import ru.x5.una.kmp.utils.date.parse

/**
 * Text length at which the input counts as a full date and parsing is attempted; shorter or longer
 * text never reaches onDateChanged.
 */
const val FULL_DATE_SYMBOLS_COUNT = 8

@Composable
public fun UnaDateTextField(
    date: LocalDate?,
    onDateChanged: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null,
    enabled: Boolean = true,
    onPickerClick: (() -> Unit)? = null,
    label: AnnotatedString? = null,
    placeholder: AnnotatedString? = null,
    errorText: AnnotatedString? = null,
    helperText: AnnotatedString? = null,
    alwaysShowHelperText: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal),
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit = {},
    textAlign: TextAlign = TextAlign.Start,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    interactionSource: InteractionSource = remember { MutableInteractionSource() }
) {
    // Read-only: the shown text is rebuilt only when the caller passes a different date, so a null
    // date yields null text and edits do not write back here.
    val text by remember(date) { mutableStateOf(date?.format(DateTimePattern.DD_MM_YY)) }
    // Holds the exception from the most recent transformation, or null after a successful one; it
    // drives both the error message and the gate in onTextChanged.
    var formatterError by remember { mutableStateOf<Throwable?>(null) }

    // Recreated only when a bound changes, so the transformation below, keyed on this instance,
    // picks up new bounds.
    val formatter = remember(minDate, maxDate) { UnaDateTextFieldFormatter(minDate, maxDate) }
    val formatterErrorText = formatterError.resolveFormatterErrorText()
    // Lets the unkeyed onTextChanged lambda below always call the latest callback instead of the
    // one captured on first composition.
    val onDateChanged by rememberUpdatedState(onDateChanged)

    // Null when no picker handler is given, so neither side of the field gets a button.
    val pickerButton: (@Composable RowScope.() -> Unit)? = onPickerClick?.let { onPickerClick ->
        {
            IconButton(
                onClick = onPickerClick,
                modifier = Modifier.offset(
                    x = if (textAlign == TextAlign.End || textAlign == TextAlign.Right) {
                        -defaultUnaTextFieldHorizontalPadding
                    } else {
                        defaultUnaTextFieldHorizontalPadding
                    },
                    y = 0.dp
                )
            ) {
                Icon(
                    imageVector = Icons.Default.DateRange,
                    contentDescription = null
                )
            }
        }
    }

    UnaDefaultTextField(
        modifier = modifier,
        text = text,
        textFieldSize = defaultUnaTextFieldSize,
        textFieldHorizontalPadding = defaultUnaTextFieldHorizontalPadding,
        textFieldVerticalPadding = defaultUnaTextFieldVerticalPadding,
        enabled = enabled,
        placeholder = placeholder,
        placeholderFocused = stringResource(Res.string.ui_components_v2__date_text_field_placeholder)
            .let(::AnnotatedString),
        errorText = errorText ?: formatterErrorText,
        helperText = helperText,
        alwaysShowHelperText = alwaysShowHelperText,
        label = label,
        inputTransformation = remember(formatter) {
            // Errors from the formatter are caught rather than propagated, so an invalid edit only
            // sets formatterError. A later successful edit clears it.
            InputTransformation {
                try {
                    formatter.inputTransformation(this)
                    formatterError = null
                } catch (e: Throwable) {
                    formatterError = e
                }
            }
        },
        onTextChanged = remember {
            { inputText: String? ->
                if (inputText != null && inputText.length == FULL_DATE_SYMBOLS_COUNT && formatterError == null) {
                    try {
                        // Only the date part of the parsed value is passed on.
                        onDateChanged(inputText.parse(DateTimePattern.DD_MM_YY).date)
                    } catch (e: Exception) {
                        // An unparsable date is not reported to the caller
                    }
                }
            }
        },
        leadingContent = if (textAlign == TextAlign.End || textAlign == TextAlign.Right) {
            pickerButton
        } else {
            null
        },
        trailingContent = if (textAlign == TextAlign.End || textAlign == TextAlign.Right) {
            null
        } else {
            pickerButton
        },
        keyboardOptions = keyboardOptions,
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,
        textAlign = textAlign,
        colors = colors,
        interactionSource = interactionSource
    )
}

/**
 * Maps a recorded formatter error to a localized message, composable because it reads string
 * resources. Null yields null, so no error is shown. The range exceptions pass their own bounds,
 * formatted as DD_MM_YY, into the message. Any throwable not matched here falls back to the
 * generic unknown-error text.
 */
@Composable
private fun Throwable?.resolveFormatterErrorText(): AnnotatedString? {
    return when (this) {
        null -> null
        is UnaDateTextFieldFormatterException.InvalidSymbolsException -> stringResource(
            resource = Res.string.ui_components_v2__date_text_field_invalid_symbols
        ).let(::AnnotatedString)

        is UnaDateTextFieldFormatterException.InvalidFormatException -> stringResource(
            resource = Res.string.ui_components_v2__date_text_field_invalid_format
        ).let(::AnnotatedString)

        is UnaDateTextFieldFormatterException.InvalidDateException -> stringResource(
            resource = Res.string.ui_components_v2__date_text_field_invalid_date
        ).let(::AnnotatedString)

        is UnaDateTextFieldFormatterException.NotInRangeMinAndMaxDatesException -> stringResource(
            resource = Res.string.ui_components_v2__date_text_field_should_be_between,
            minDate.format(DateTimePattern.DD_MM_YY),
            maxDate.format(DateTimePattern.DD_MM_YY)
        ).let(::AnnotatedString)

        is UnaDateTextFieldFormatterException.BeforeMinDateException -> stringResource(
            resource = Res.string.ui_components_v2__date_text_field_cannot_be_earlier_then,
            minDate.format(DateTimePattern.DD_MM_YY)
        ).let(::AnnotatedString)

        is UnaDateTextFieldFormatterException.AfterMaxDateException -> stringResource(
            resource = Res.string.ui_components_v2__date_text_field_cannot_be_later_then,
            maxDate.format(DateTimePattern.DD_MM_YY)
        ).let(::AnnotatedString)

        else -> stringResource(
            resource = Res.string.ui_components_v2__date_text_field_unknown_error
        ).let(::AnnotatedString)
    }
}
