/*
 * Provides a Compose text field for entering a time as hours and minutes, which reports a new
 * LocalTime to the caller only when the text is complete and no input error is pending. Each edit
 * first passes through an input transformation that delegates to UnaTimeTextFieldFormatter and
 * records any exception it throws in shared state. That recorded error both blocks reporting and
 * is turned into localized error text by resolveFormatterErrorText. An optional picker button is
 * placed on the side the text is aligned away from.
 */
package ru.x5.una.kmp.ui.components.textField.date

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.datetime.LocalTime

import taltavel.una_kmp.core.ui.components.generated.resources.Res
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__ic_time
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_cannot_be_earlier_then
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_cannot_be_later_then
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_invalid_date
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_invalid_format
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_invalid_symbols
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_placeholder
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_should_be_between
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_unknown_error

import org.jetbrains.compose.resources.painterResource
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
 * Length of a complete HH:MM value, two hour digits, a colon and two minute digits; shorter or
 * longer text is never parsed.
 */
const val FULL_TIME_SYMBOLS_COUNT = 5

/**
 * Компонент для ввода времени в поле ввода
 *
 * Новое время передаётся в onTimeChanged, только когда введено полное значение
 * в формате ЧЧ:ММ и форматтер не сообщил об ошибке ввода
 */
@Composable
public fun UnaTimeTextField(
    time: LocalTime?,
    onTimeChanged: (LocalTime) -> Unit,
    modifier: Modifier = Modifier,
    minTime: LocalTime? = null,
    maxTime: LocalTime? = null,
    enabled: Boolean = true,
    onPickerClick: (() -> Unit)? = null,
    label: AnnotatedString? = null,
    placeholder: AnnotatedString? = null,
    errorText: AnnotatedString? = null,
    helperText: AnnotatedString? = null,
    alwaysShowHelperText: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Decimal,
    ),
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit = {},
    textAlign: TextAlign = TextAlign.Start,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    interactionSource: InteractionSource = remember { MutableInteractionSource() },
) {
    // Keyed on time, so a new time from the caller resets the shown text; a null time gives null
    // text.
    val timeText = remember(time) {
        mutableStateOf(time?.format(DateTimePattern.HH_MM))
    }

    // Keyed on minTime and maxTime, so new bounds from the caller create a new formatter with
    // those limits.
    val formatter = remember(minTime, maxTime) { UnaTimeTextFieldFormatter(minTime, maxTime) }
    // Not keyed on the bounds, so it outlives a formatter swap and changes only when the input
    // transformation runs again.
    val formatterError = remember { mutableStateOf<Throwable?>(null) }
    // Read on every recomposition, so the error text follows the latest value written by the input
    // transformation.
    val formatterErrorText = resolveFormatterErrorText(formatterError.value)

    // Lets the text-change lambda call the newest onTimeChanged passed by the caller.
    val timeChanged by rememberUpdatedState(onTimeChanged)
    // Null when onPickerClick is null, so no picker button appears on either side.
    val pickerButton: (@Composable RowScope.() -> Unit)? = onPickerClick?.let { {
        IconButton(
            onClick = it,
            // Сдвигает кнопку к краю поля, на котором она расположена
            modifier = Modifier.offset(
                x = when (textAlign) {
                    // With End or Right alignment the button is leading, so a negative offset
                    // pushes it toward the left edge; otherwise it is trailing and moves right.
                    TextAlign.End, TextAlign.Right -> -defaultUnaTextFieldHorizontalPadding
                    else -> defaultUnaTextFieldHorizontalPadding
                },
                y = 0.dp,
            ),
            enabled = enabled,
        ) {
            // The explicit tint keeps the icon black whatever colors are passed.
            Icon(
                painter = painterResource(Res.drawable.ui_components_v2__ic_time),
                tint = Color.Black,
                contentDescription = null,
            )
        }
    }}

    UnaDefaultTextField(
        text = timeText.value,
        onTextChanged = remember(timeChanged) { { text ->
            if (text != null && text.length == FULL_TIME_SYMBOLS_COUNT && formatterError.value == null) {
                // Example: "09:30" has length 5 and, with no recorded error, is parsed with the
                // HH_MM pattern, and its time part goes to the caller. "9:30" has length 4 and is
                // ignored. A parse exception is dropped, so the caller is simply not notified.
                try { timeChanged(text.parse(DateTimePattern.HH_MM).time) } catch (_: Exception) {}
            }
            // Makes Unit the lambda's result instead of the value of the if expression.
            Unit
        }},

        textFieldSize = defaultUnaTextFieldSize,

        textFieldHorizontalPadding = defaultUnaTextFieldHorizontalPadding,
        textFieldVerticalPadding = defaultUnaTextFieldVerticalPadding,

        modifier = modifier,

        enabled = enabled,

        label = label,

        placeholder = placeholder,
        placeholderFocused = AnnotatedString(stringResource(Res.string.ui_components_v2__time_text_field_placeholder)),

        helperText = helperText,
        alwaysShowHelperText = alwaysShowHelperText,

        errorText = errorText ?: formatterErrorText,

        leadingContent = if (textAlign == TextAlign.End || textAlign == TextAlign.Right) pickerButton else null,
        trailingContent = if (textAlign == TextAlign.End || textAlign == TextAlign.Right) null else pickerButton,

        inputTransformation = remember(formatter) {
            InputTransformation {
                // runCatching stops a formatter exception from escaping the transformation, so the
                // edit path keeps running and the failure becomes state instead.
                val result = runCatching { formatter.inputTransformation(this) }
                // A run that succeeds writes null here, clearing any earlier error so that
                // complete text can be reported again.
                formatterError.value = result.exceptionOrNull()
            }
        },

        keyboardOptions = keyboardOptions,

        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,

        textAlign = textAlign,

        colors = colors,

        interactionSource = interactionSource,
    )
}

/**
 * Maps a recorded formatter error to localized text, filling in formatted bounds where the
 * exception carries them.
 */
@Composable
private fun resolveFormatterErrorText(error: Throwable?): AnnotatedString? {
    return when(error) {
        // No error means no generated text, so only the caller's errorText, if given, is shown.
        null -> null
        is UnaTimeTextFieldFormatterException.InvalidSymbolsException -> AnnotatedString(stringResource(Res.string.ui_components_v2__time_text_field_invalid_symbols))
        is UnaTimeTextFieldFormatterException.InvalidFormatException -> AnnotatedString(stringResource(Res.string.ui_components_v2__time_text_field_invalid_format))
        is UnaTimeTextFieldFormatterException.InvalidDateException -> AnnotatedString(stringResource(Res.string.ui_components_v2__time_text_field_invalid_date))
        is UnaTimeTextFieldFormatterException.NotInRangeMinAndMaxTimesException -> AnnotatedString(stringResource(
            Res.string.ui_components_v2__time_text_field_should_be_between,
            error.minTime.format(DateTimePattern.HH_MM),
            error.maxTime.format(DateTimePattern.HH_MM),
        ))
        is UnaTimeTextFieldFormatterException.BeforeMinTimeException -> AnnotatedString(stringResource(
            Res.string.ui_components_v2__time_text_field_cannot_be_earlier_then,
            error.minTime.format(DateTimePattern.HH_MM),
        ))
        is UnaTimeTextFieldFormatterException.AfterMaxTimeException -> AnnotatedString(stringResource(
            Res.string.ui_components_v2__time_text_field_cannot_be_later_then,
            error.maxTime.format(DateTimePattern.HH_MM),
        ))
        else -> AnnotatedString(buildString {
            append(stringResource(Res.string.ui_components_v2__time_text_field_unknown_error))
            // Adds the exception message only when it is non-blank. For example, the message
            // "boom" gives the unknown-error text followed by " - boom", while a null or blank
            // message leaves the unknown-error text alone.
            error.message?.takeIf { it.isNotBlank() }?.let { append(" - ${error.message}") }
        })
    }
}
