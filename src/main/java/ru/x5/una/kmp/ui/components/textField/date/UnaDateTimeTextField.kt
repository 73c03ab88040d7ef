/*
 * Provides a Compose text field for entering a date and time as text in the DD_MM_YY_HH_MM
 * pattern, with optional min and max bounds and an optional calendar button. The current date is
 * formatted into the field. Each edit passes through an UnaDateTimeTextFieldFormatter inside an
 * InputTransformation, and whatever that formatter throws is kept in state and mapped to a
 * localized message by resolveFormatterErrorText. A change reaches the caller only when the text
 * has FULL_DATE_TIME_SYMBOLS_COUNT characters, no formatter error is held and parsing succeeds.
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
import kotlinx.datetime.LocalDateTime
import taltavel.una_kmp.core.ui.components.generated.resources.Res
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_cannot_be_earlier_then
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_cannot_be_later_then
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_invalid_date
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_invalid_format
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_invalid_symbols
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_placeholder
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_should_be_between
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__date_time_text_field_unknown_error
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
 * Renders the field through UnaDefaultTextField and connects the formatter, the error state and
 * the picker button to it. A caller-supplied errorText always takes precedence over the
 * formatter's own message.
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
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal),
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit = remember { {} },
    textAlign: TextAlign = TextAlign.Start,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    interactionSource: InteractionSource = remember { MutableInteractionSource() },
) {
    // The text is rebuilt from date whenever the date key changes, and it is null when date is
    // null. Nothing in this function assigns it afterwards.
    val text by remember(date) {
        mutableStateOf(date?.let { date.format(DateTimePattern.DD_MM_YY_HH_MM) })
    }
    // Keyed on minDateTime and maxDateTime, so new bounds from the caller create a new
    // formatter with those limits.
    val formatter = remember(minDateTime, maxDateTime) {
        UnaDateTimeTextFieldFormatter(
            minDateTime = minDateTime,
            maxDateTime = maxDateTime,
        )
    }
    // Holds the last exception thrown by the input transformation, or null after an edit the
    // formatter accepted. The transformation writes it, and both the displayed error text and the
    // change handler read it.
    var formatterError by remember { mutableStateOf<Throwable?>(null) }
    // Resolved again on every recomposition, so the displayed message always follows the current
    // formatterError.
    val formatterErrorText = formatterError.resolveFormatterErrorText()
    // The handler reads .value at call time, so it invokes the onDateTimeChanged from the latest
    // composition.
    val onDateTimeChangedState = rememberUpdatedState(onDateTimeChanged)
    // Null when onPickerClick is null. In that case the takeIf calls below set neither leading nor
    // trailing content.
    val picker: (@Composable RowScope.() -> Unit)? = onPickerClick?.let {
        {
            IconButton(
                onClick = it,
                modifier = Modifier.offset(
                    x = if (textAlign == TextAlign.End || textAlign == TextAlign.Right) -defaultUnaTextFieldHorizontalPadding else defaultUnaTextFieldHorizontalPadding,
                    y = 0.dp,
                )
            ) {
                Icon(
                    imageVector = Icons.Default.DateRange,
                    contentDescription = null,
                )
            }
        }
    }
    // The size and the two paddings are passed positionally after onTextChanged, so their order
    // must match UnaDefaultTextField's parameters.
    UnaDefaultTextField(
        text = text,
        onTextChanged = onValueChange@{ newValue ->
            // Only a complete input that passed the formatter is reported
            if (newValue == null || newValue.length != FULL_DATE_TIME_SYMBOLS_COUNT || formatterError != null) return@onValueChange

            // If parsing throws, the exception is caught and the callback is not called, so the
            // caller keeps its previous date.
            try {
                onDateTimeChangedState.value.invoke(newValue.parse(DateTimePattern.DD_MM_YY_HH_MM))
            } catch (e: Exception) {
            }
        },
        defaultUnaTextFieldSize,
        defaultUnaTextFieldHorizontalPadding,
        defaultUnaTextFieldVerticalPadding,
        modifier = modifier,
        enabled = enabled,
        label = label,
        placeholder = placeholder,
        placeholderFocused = AnnotatedString(stringResource(Res.string.ui_components_v2__date_time_text_field_placeholder)),
        helperText = helperText,
        errorText = errorText ?: formatterErrorText,
        keyboardOptions = keyboardOptions,
        inputTransformation = remember(formatter) {
            // Remembered per formatter, so when the bounds change a new transformation is built
            // that uses the new formatter.
            InputTransformation {
                try {
                    // A throw from the formatter is caught below and stored rather than
                    // propagated. A successful pass clears any earlier error.
                    formatter.inputTransformation(this)
                    formatterError = null
                } catch (e: Throwable) {
                    formatterError = e
                }
            }
        },
        textAlign = textAlign,
        trailingContent = picker.takeIf { textAlign == TextAlign.End || textAlign == TextAlign.Right },
        leadingContent = picker.takeIf { textAlign != TextAlign.End && textAlign != TextAlign.Right },
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,
        colors = colors,
        alwaysShowHelperText = alwaysShowHelperText,
        interactionSource = interactionSource,
    )
}

/**
 * Maps the stored throwable to display text. Null gives no message, and each known formatter
 * exception gets its own string. The range exceptions insert their own minDateTime and/or
 * maxDateTime, formatted with the same pattern as the field. Any other throwable falls through to
 * a generic message.
 */
@Composable
private fun Throwable?.resolveFormatterErrorText(): AnnotatedString? {
    return when (this) {
        null -> null
        is UnaDateTimeTextFieldFormatterException.InvalidSymbolsException -> AnnotatedString(stringResource(Res.string.ui_components_v2__date_time_text_field_invalid_symbols))
        is UnaDateTimeTextFieldFormatterException.InvalidFormatException -> AnnotatedString(stringResource(Res.string.ui_components_v2__date_time_text_field_invalid_format))
        is UnaDateTimeTextFieldFormatterException.InvalidDateTimeException -> AnnotatedString(stringResource(Res.string.ui_components_v2__date_time_text_field_invalid_date))
        is UnaDateTimeTextFieldFormatterException.NotInRangeMinAndMaxDateTimesException -> AnnotatedString(
            text = stringResource(
                resource = Res.string.ui_components_v2__date_time_text_field_should_be_between,
                minDateTime.format(DateTimePattern.DD_MM_YY_HH_MM),
                maxDateTime.format(DateTimePattern.DD_MM_YY_HH_MM)
            )
        )

        is UnaDateTimeTextFieldFormatterException.BeforeMinDateTimeException -> AnnotatedString(
            text = stringResource(
                resource = Res.string.ui_components_v2__date_time_text_field_cannot_be_earlier_then,
                minDateTime.format(DateTimePattern.DD_MM_YY_HH_MM)
            )
        )

        is UnaDateTimeTextFieldFormatterException.AfterMaxDateTimeException -> AnnotatedString(
            text = stringResource(
                resource = Res.string.ui_components_v2__date_time_text_field_cannot_be_later_then,
                maxDateTime.format(DateTimePattern.DD_MM_YY_HH_MM)
            )
        )

        else -> AnnotatedString(stringResource(Res.string.ui_components_v2__date_time_text_field_unknown_error))
    }
}

/**
 * Exact text length required before a value is parsed and reported. For example, an entry of 13
 * characters is never reported.
 */
const val FULL_DATE_TIME_SYMBOLS_COUNT = 14
