package ru.x5.una.kmp.ui.components.textField.phone

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import taltavel.una_kmp.core.ui.components.generated.resources.Res
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__phone_text_field_invalid_format
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_invalid_symbols
import taltavel.una_kmp.core.ui.components.generated.resources.ui_components_v2__time_text_field_unknown_error

import org.jetbrains.compose.resources.stringResource

import ru.x5.una.kmp.ui.components.textField.UnaDefaultTextField
import ru.x5.una.kmp.ui.components.textField.UnaTextFieldColors
import ru.x5.una.kmp.ui.components.textField.UnaTextFieldDefaults
import ru.x5.una.kmp.ui.components.textField.defaultUnaLowTextFieldHorizontalPadding
import ru.x5.una.kmp.ui.components.textField.defaultUnaLowTextFieldSize
import ru.x5.una.kmp.ui.components.textField.defaultUnaLowTextFieldVerticalPadding

/**
 * Поле для ввода номера телефона
 *
 * @param value Введённое значение телефона.
 * @param onValueChanged Обработчик изменения значения телефона.
 * @param modifier [Modifier], декорирующий/расширяющий интерфейс компонента.
 * @param enabled Флаг доступности поля.
 * @param placeholder Текст-подсказка в поле.
 * @param errorText Текст ошибки внизу поля; если не задан, показывается ошибка форматирования номера.
 * @param helperText Текст-помощник.
 * @param alwaysShowHelperText Флаг постоянного показа текста-помощника.
 * @param keyboardOptions Программные опции клавиатуры.
 * @param onKeyboardAction Обработчик действий клавиатуры (при нажатии на "Done", "Next", и т.п.)
 * @param focusRequester [FocusRequester] для запроса фокуса на этом поле ввода. Используйте его
 * для получения фокуса или проверки, находится ли поле ввода в данный момент в фокусе.
 * @param onFocusChanged Обработчик изменения фокуса - например, показать/скрыть Keyboard
 * @param textAlign Расположение текста в поле
 * @param colors См. [UnaTextFieldColors].
 * @param interactionSource [InteractionSource] для определения состояния взаимодействия
 */
@Composable
public fun UnaPhoneTextField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: AnnotatedString? = null,
    errorText: AnnotatedString? = null,
    helperText: AnnotatedString? = null,
    alwaysShowHelperText: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal),
    onKeyboardAction: KeyboardActionHandler? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit = {},
    textAlign: TextAlign = TextAlign.Start,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    interactionSource: InteractionSource = remember { MutableInteractionSource() },
) {
    // The formatter is remembered so that the same instance survives recomposition. That keeps the
    // remember(formatter) key stable, so the input transformation is built once rather than on
    // every recomposition.
    val formatter = remember { UnaPhoneTextFieldFormatter() }

    // Null means the last transformation succeeded or nothing has been typed yet. Because this is
    // state, writing it from the transformation triggers recomposition and updates the error text.
    var formatterError by remember {
        mutableStateOf<Throwable?>(null)
    }

    val formatterErrorText = formatterError.resolveFormatterErrorText()

    // A caller-supplied errorText always takes precedence, so a formatter error is shown only
    // while errorText is null.
    UnaDefaultTextField(
        text = value,
        onTextChanged = onValueChanged,
        textFieldSize = defaultUnaLowTextFieldSize,
        textFieldHorizontalPadding = defaultUnaLowTextFieldHorizontalPadding,
        textFieldVerticalPadding = defaultUnaLowTextFieldVerticalPadding,
        modifier = modifier,
        enabled = enabled,
        placeholder = placeholder,
        helperText = helperText,
        alwaysShowHelperText = alwaysShowHelperText,
        errorText = errorText ?: formatterErrorText,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardAction,
        // Ошибка форматирования запоминается, успешный ввод её сбрасывает
        inputTransformation = remember(formatter) {
            InputTransformation {
                // runCatching keeps any exception from the formatter from leaving the
                // transformation, so bad input shows up as error text under the field instead of
                // crashing the composition.
                runCatching { formatter.inputTransformation(this) }
                    .onFailure { formatterError = it }
                    .onSuccess { formatterError = null }
            }
        },
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,
        textAlign = textAlign,
        colors = colors,
        interactionSource = interactionSource,
    )
}

@Composable
private fun Throwable?.resolveFormatterErrorText(): AnnotatedString? {
    return when (this) {
        null -> {
            null
        }
        is UnaPhoneTextFieldFormatterException.InvalidSymbolsException -> {
            AnnotatedString(stringResource(Res.string.ui_components_v2__time_text_field_invalid_symbols))
        }
        is UnaPhoneTextFieldFormatterException.InvalidFormatException -> {
            AnnotatedString(stringResource(Res.string.ui_components_v2__phone_text_field_invalid_format))
        }
        else -> {
            // Any Throwable other than the two formatter exceptions falls back to a generic
            // unknown-error message.
            AnnotatedString(stringResource(Res.string.ui_components_v2__time_text_field_unknown_error))
        }
    }
}
