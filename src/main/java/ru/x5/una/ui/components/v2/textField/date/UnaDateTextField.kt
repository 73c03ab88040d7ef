/*
 * A Compose date input that wraps UnaDefaultTextField, showing the bound date as DD_MM_YY text and
 * sending parsed dates back through onDateChanged. Each edit passes through an InputTransformation
 * that hands the buffer to UnaDateTextFieldFormatter; anything it throws is kept in composition
 * state and turned into a localized message by resolveFormatterErrorText. That message is shown
 * only when the caller passes no errorText of its own. An optional calendar button sits on the
 * side opposite the text alignment.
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
import java.time.LocalDate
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
 * Text length at which the change callback tries to parse; shorter or longer text is never parsed.
 */
internal const val FULL_DATE_SYMBOLS_COUNT = 8

/**
 * The callback is called only when complete text parses, so clearing the field or typing a partial
 * date leaves the caller's date unchanged.
 */
@Composable
fun UnaDateTextField(
    date: LocalDate?,
    onDateChanged: (LocalDate?) -> Unit,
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
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Decimal
    ),
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit = remember { {} },
    textAlign: TextAlign = TextAlign.Start,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    interactionSource: InteractionSource = remember { MutableInteractionSource() },
) {
    // Keyed on date, so a new date from the caller throws away the local text and re-seeds it; a
    // null date gives null text.
    var dateText by remember(date) {
        mutableStateOf(date?.format(DateTimePattern.DD_MM_YY))
    }

    // Keyed on minDate and maxDate, so the formatter is rebuilt when either bound changes.
    val formatter = remember(minDate, maxDate) { UnaDateTextFieldFormatter(minDate, maxDate) }
    // Not keyed on date, so an error stays until the next transformation finishes without
    // throwing.
    var exception by remember { mutableStateOf<Throwable?>(null) }
    // Recomputed on every recomposition, so the message follows the current error and its bounds.
    val exceptionErrorText = exception.resolveFormatterErrorText()
    // The text callback below is remembered once, and reading through this state lets it call the
    // latest onDateChanged instead of the first one captured.
    val currentOnDateChanged by rememberUpdatedState(newValue = onDateChanged)

    // Null when there is no click handler, which leaves both the leading and trailing slots empty.
    val pickerButton: (@Composable RowScope.() -> Unit)? = onPickerClick?.let {
        {
            IconButton(
                onClick = it,
                modifier = Modifier
                    .offset(
                        x = when (textAlign) {
                            // Shifts the icon by the field padding toward the outer edge: left
                            // when it is the leading button for End or Right alignment, right when
                            // it is trailing.
                            TextAlign.End, TextAlign.Right -> -defaultUnaTextFieldHorizontalPadding
                            else -> defaultUnaTextFieldHorizontalPadding
                        }
                    ),
                enabled = enabled
            ) {
                Icon(
                    painter = painterResource(R.drawable.una_ui_components_v2__ic_calendar_accent),
                    contentDescription = null
                )
            }
        }
    }

    UnaDefaultTextField(
        text = dateText,
        onTextChanged = remember {
            {
                // A stored formatter error blocks parsing, so text that failed validation is not
                // reported even at full length.
                if (it != null && it.length == FULL_DATE_SYMBOLS_COUNT && exception == null) {
                    try {
                        // Parse failures are swallowed, so the caller keeps its previous date and
                        // this path shows no error.
                        currentOnDateChanged(it.parse(DateTimePattern.DD_MM_YY).toLocalDate())
                    } catch (e: Exception) {
                        // nothing to do
                    }
                }
            }
        },
        textFieldSize = defaultUnaTextFieldSize,
        textFieldHorizontalPadding = defaultUnaTextFieldHorizontalPadding,
        textFieldVerticalPadding = defaultUnaTextFieldVerticalPadding,
        modifier = modifier,
        enabled = enabled,
        label = label,
        placeholder = placeholder,
        placeholderFocused = AnnotatedString(
            text = stringResource(R.string.ui_components_v2__date_text_field_placeholder),
        ),
        helperText = helperText,
        alwaysShowHelperText = alwaysShowHelperText,
        errorText = errorText ?: exceptionErrorText,
        leadingContent = if (textAlign == TextAlign.End || textAlign == TextAlign.Right) {
            // End and Right alignment put the button in the leading slot, and the trailing slot
            // gets it otherwise, so each branch fills exactly one slot.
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
        inputTransformation = remember(formatter) {
            // Remembered per formatter, so new min or max bounds produce a new transformation that
            // uses them.
            InputTransformation {
                try {
                    // The formatter works on this edit buffer and reports problems only by
                    // throwing; returning normally clears any earlier error.
                    formatter.inputTransformation(this)
                    exception = null
                } catch (e: Throwable) {
                    // Any Throwable is stored; types that resolveFormatterErrorText does not know
                    // fall back to the generic message.
                    exception = e
                }
            }
        },
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,
        textAlign = textAlign,
        colors = colors,
        interactionSource = interactionSource,
    )
}

/**
 * Null maps to null, which means no error text; each known formatter exception gets its own
 * string, and bound dates are shown in the same DD_MM_YY pattern the field uses.
 */
@Composable
private fun Throwable?.resolveFormatterErrorText(): AnnotatedString? =
    when (this) {
        null -> null
        is UnaDateTextFieldFormatterException.InvalidSymbolsException -> {
            AnnotatedString(stringResource(R.string.ui_components_v2__date_text_field_invalid_symbols))
        }

        is UnaDateTextFieldFormatterException.InvalidFormatException -> {
            AnnotatedString(stringResource(R.string.ui_components_v2__date_text_field_invalid_format))
        }

        is UnaDateTextFieldFormatterException.InvalidDateException -> {
            AnnotatedString(stringResource(R.string.ui_components_v2__date_text_field_invalid_date))
        }

        is UnaDateTextFieldFormatterException.NotInRangeMinAndMaxDatesException -> {
            // The range message takes both bounds, minDate first, as format arguments to the
            // string resource.
            AnnotatedString(
                stringResource(
                    R.string.ui_components_v2__date_text_field_should_be_between,
                    this.minDate.format(DateTimePattern.DD_MM_YY),
                    this.maxDate.format(DateTimePattern.DD_MM_YY)
                )
            )
        }

        is UnaDateTextFieldFormatterException.BeforeMinDateException -> {
            AnnotatedString(
                stringResource(
                    R.string.ui_components_v2__date_text_field_cannot_be_earlier_then,
                    this.minDate.format(DateTimePattern.DD_MM_YY)
                )
            )
        }

        is UnaDateTextFieldFormatterException.AfterMaxDateException -> {
            AnnotatedString(
                stringResource(
                    R.string.ui_components_v2__date_text_field_cannot_be_later_then,
                    this.maxDate.format(DateTimePattern.DD_MM_YY)
                )
            )
        }

        else -> AnnotatedString(stringResource(R.string.ui_components_v2__date_text_field_unknown_error))
    }
