/*
 * A composable time field that keeps its text in local state, seeded from the given time formatted
 * as HH:MM. Each edit goes through an InputTransformation that delegates to
 * UnaTimeTextFieldFormatter and records any thrown error in shared state. That error is mapped to
 * localized text by resolveFormatterErrorText. The change handler reports a parsed LocalTime
 * upstream only when the text is complete and no formatter error is recorded. An optional picker
 * icon is placed on the leading side for End and Right alignment, and on the trailing side
 * otherwise.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import java.time.LocalTime

import ru.x5.una.ui.components.v2.R
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Calendar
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
 * Текстовое поле для ввода времени
 *
 * @param time время
 * @param onTimeChanged колбэк изменения времени
 * @param modifier модифаер
 * @param minTime минимально допустимое время. null - отсутствует минимальное значение
 * @param maxTime максимально допустимое время. null - отсутствует максимальное значение
 * @param enabled признак активности
 * @param label лейбл
 * @param placeholder placeholder
 * @param errorText текст ошибки
 * @param helperText вспомогательный текст
 * @param keyboardOptions параметры клавиатуры
 * @param focusRequester реквестор фокуса
 * @param onFocusChanged колбэк смены фокуса
 * @param textAlign позиция текста
 * @param colors цвета
 * @param onPickerClick колбэк на клик по иконке пикера. Если не задан, иконка не показывается
 */
@Composable
fun UnaTimeTextField(
    time: LocalTime?,
    onTimeChanged: (time: LocalTime?) -> Unit,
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
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal),
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (isFocused: Boolean) -> Unit = {},
    textAlign: TextAlign = TextAlign.Start,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    interactionSource: InteractionSource = remember { MutableInteractionSource() },
) {
    // Keyed on time, so a new time from the parent replaces the typed text, and a null time gives
    // null text. Because keys compare by equality, passing back an equal time keeps the existing
    // state.
    val timeText = remember(time) { mutableStateOf(time?.format(DateTimePattern.HH_MM)) }
    // Rebuilt whenever minTime or maxTime changes, so it always validates against the current
    // bounds.
    val timeFormatter = remember(minTime, maxTime) { UnaTimeTextFieldFormatter(minTime, maxTime) }
    // Written by the input transformation and read both by the change handler and by the error
    // text resolution. It is not keyed on the bounds, so after minTime or maxTime changes it keeps
    // its old value until the next edit.
    val formatterError = remember { mutableStateOf<Throwable?>(null) }
    // Resolved on every recomposition, but only shown when the caller passes no errorText, because
    // the caller's errorText takes precedence when both are set.
    val formatterErrorText = resolveFormatterErrorText(formatterError.value)
    // Lets the remembered change handler call the latest onTimeChanged without being rebuilt. Its
    // key is the State holder, which stays the same across recompositions.
    val onTimeChangedState = rememberUpdatedState(onTimeChanged)

    // Null when onPickerClick is null, so neither leading nor trailing content gets a button.
    val pickerButton: (@Composable RowScope.() -> Unit)? = onPickerClick?.let { onPickerIconClick ->
        val button: @Composable RowScope.() -> Unit = {
            IconButton(
                onClick = onPickerIconClick,
                modifier = Modifier.offset(
                    x = when (textAlign) {
                        // The button is shifted outward by the field's horizontal padding. For End
                        // and Right it sits as leading content and moves left. For Start, Left,
                        // Center and Justify it sits as trailing content and moves right.
                        TextAlign.End,
                        TextAlign.Right -> -defaultUnaTextFieldHorizontalPadding

                        else -> defaultUnaTextFieldHorizontalPadding
                    }
                ),
                enabled = enabled
            ) {
                Icon(
                    imageVector = UnaIcons.x24.Calendar,
                    contentDescription = null
                )
            }
        }
        button
    }
    // Passed as the focused placeholder, while the placeholder parameter is passed separately as
    // the normal placeholder.
    val hint = AnnotatedString(stringResource(R.string.ui_components_v2__time_text_field_placeholder))

    // Both slots use the same alignment test with opposite results, so the picker button appears
    // in at most one of them.
    UnaDefaultTextField(
        modifier = modifier,
        text = timeText.value,
        textAlign = textAlign,
        onTextChanged = remember(onTimeChangedState) {
            { newText ->
                if (newText != null && newText.length == FULL_TIME_SYMBOLS_COUNT &&
                    formatterError.value == null
                ) {
                    // For example, "12:30" has 5 symbols, so when no formatter error is set it is
                    // parsed and 12:30 is reported. "12:3" has 4 symbols and is ignored. A parse
                    // failure is swallowed, so no callback fires and the text stays as typed.
                    try {
                        // parse yields a date-time value, and only its time part is passed to the
                        // callback.
                        val parsedTime = newText.parse(DateTimePattern.HH_MM).toLocalTime()
                        onTimeChangedState.value(parsedTime)
                    } catch (_: Exception) {
                        // do nothing
                    }
                }
            }
        },
        inputTransformation = remember(timeFormatter) {
            // Rebuilt whenever a new formatter is created for changed bounds. The formatter works
            // on the edit buffer through this receiver and signals invalid input by throwing.
            InputTransformation {
                try {
                    timeFormatter.inputTransformation(this)
                    // Reset on every successful pass, so the error text disappears as soon as the
                    // input becomes acceptable again.
                    formatterError.value = null
                } catch (t: Throwable) {
                    // Catching every Throwable keeps the exception inside the transformation. The
                    // stored error drives the error text and blocks the change handler from
                    // reporting a time.
                    formatterError.value = t
                }
            }
        },
        label = label,
        placeholder = placeholder,
        placeholderFocused = hint,
        helperText = helperText,
        alwaysShowHelperText = alwaysShowHelperText,
        errorText = errorText ?: formatterErrorText,
        textFieldHorizontalPadding = defaultUnaTextFieldHorizontalPadding,
        textFieldVerticalPadding = defaultUnaTextFieldVerticalPadding,
        enabled = enabled,
        textFieldSize = defaultUnaTextFieldSize,
        leadingContent = pickerButton?.takeIf { textAlign == TextAlign.End || textAlign == TextAlign.Right },
        trailingContent = pickerButton?.takeIf { textAlign != TextAlign.End && textAlign != TextAlign.Right },
        keyboardOptions = keyboardOptions,
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,
        interactionSource = interactionSource,
        colors = colors
    )
}

/**
 * Returns null for a null throwable. Each formatter exception subtype gets its own string
 * resource, and bound-related messages format their bounds as HH:MM.
 */
@Composable
private fun resolveFormatterErrorText(throwable: Throwable?): AnnotatedString? {
    return throwable?.let { t ->
        when(t) {
            is UnaTimeTextFieldFormatterException.InvalidSymbolsException -> {
                AnnotatedString(stringResource(R.string.ui_components_v2__time_text_field_invalid_symbols))
            }
            is UnaTimeTextFieldFormatterException.InvalidFormatException -> {
                AnnotatedString(stringResource(R.string.ui_components_v2__time_text_field_invalid_format))
            }
            is UnaTimeTextFieldFormatterException.InvalidDateException -> {
                AnnotatedString(stringResource(R.string.ui_components_v2__time_text_field_invalid_date))
            }
            is UnaTimeTextFieldFormatterException.NotInRangeMinAndMaxTimesException -> {
                // Takes both bounds from the exception itself rather than from the field's
                // parameters.
                AnnotatedString(
                    stringResource(
                        R.string.ui_components_v2__time_text_field_should_be_between,
                        t.minTime.format(DateTimePattern.HH_MM),
                        t.maxTime.format(DateTimePattern.HH_MM)
                    )
                )
            }
            is UnaTimeTextFieldFormatterException.BeforeMinTimeException -> {
                AnnotatedString(
                    stringResource(
                        R.string.ui_components_v2__time_text_field_cannot_be_earlier_then,
                        t.minTime.format(DateTimePattern.HH_MM)
                    )
                )
            }
            is UnaTimeTextFieldFormatterException.AfterMaxTimeException -> {
                AnnotatedString(
                    stringResource(
                        R.string.ui_components_v2__time_text_field_cannot_be_later_then,
                        t.maxTime.format(DateTimePattern.HH_MM)
                    )
                )
            }
            else -> {
                // Fallback for any other throwable: the generic text, plus " - " and the message
                // when the message is not blank. For example, a message "boom" yields the generic
                // text followed by " - boom", while a null or blank message yields the generic
                // text alone.
                val errorTextBuilder = StringBuilder()
                errorTextBuilder.append(stringResource(R.string.ui_components_v2__time_text_field_unknown_error))
                if (!t.message.isNullOrBlank()) errorTextBuilder.append(" - ${t.message}")
                val errorText = errorTextBuilder.toString()
                AnnotatedString(errorText)
            }
        }
    }
}

/**
 * Количество символов полного времени HH:MM (4 цифры, 1 разделитель).
 */
const val FULL_TIME_SYMBOLS_COUNT = 5
