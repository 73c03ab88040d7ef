package ru.x5.una.ui.components.v2.textField

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Height and paddings of the text field for each TextFieldSize.
private val DefaultUnaTextFieldSize = UnaThemeV2.sizes.x8
/**
 * These top-level values are read from UnaThemeV2 once, when the file is initialised. The text
 * style and shape below are read again on every call.
 */
private val DefaultUnaTextFieldHorizontalPadding = UnaThemeV2.paddingParams.s
private val DefaultUnaTextFieldVerticalPadding = UnaThemeV2.paddingParams.xxs

/**
 * LOW matches NORMAL in horizontal padding, text style and shape. It differs in height (x7 against
 * x8), in vertical padding (xs against xxs) and in having no label.
 */
private val DefaultUnaLowTextFieldSize = UnaThemeV2.sizes.x7
private val DefaultUnaLowTextFieldHorizontalPadding = UnaThemeV2.paddingParams.s
private val DefaultUnaLowTextFieldVerticalPadding = UnaThemeV2.paddingParams.xs

private val DefaultUnaTinyTextFieldSize = UnaThemeV2.sizes.x6
/**
 * Only TINY narrows the horizontal padding, from s to xxs; NORMAL and LOW share s.
 */
private val DefaultUnaTinyTextFieldHorizontalPadding = UnaThemeV2.paddingParams.xxs
private val DefaultUnaTinyTextFieldVerticalPadding = UnaThemeV2.paddingParams.xxxs

/**
 * Компонент текстового поля ввода с расширенной функциональностью.
 * Поддерживает различные состояния, кастомизацию внешнего вида и дополнительные элементы интерфейса.
 *
 * @param text Текст, отображаемый в поле ввода.
 * @param onTextChanged Обработчик изменения значения текста.
 * @param modifier [Modifier] для настройки внешнего вида компонента.
 * @param enabled Активно ли поле для ввода. По умолчанию true.
 * @param readOnly Является ли поле только для чтения. По умолчанию false.
 * @param label Текст лейбла, отображаемый над полем ввода.
 * @param placeholder Текст-плейсхолдер, отображаемый когда поле пустое.
 * @param placeholderFocused Текст-плейсхолдер, отображаемый когда поле в фокусе и пустое.
 * @param errorText Текст ошибки, отображаемый под полем.
 * @param helperText Текст помощи, отображаемый под полем.
 * @param alwaysShowHelperText Показывать ли текст помощи всегда. По умолчанию false.
 * @param counterMaxSymbols Максимальное количество символов для счетчика.
 * @param alwaysShowCounter Показывать ли счетчик всегда. По умолчанию false.
 * @param leadingContent Контент, отображаемый в начале поля ввода.
 * @param trailingContent Контент, отображаемый в конце поля ввода.
 * @param keyboardOptions Настройки клавиатуры для поля ввода.
 * @param onKeyboardAction Обработчики действий клавиатуры.
 * @param onTextLayout Колбек для получения информации о расположении текста.
 * @param focusRequester FocusRequester для управления фокусом.
 * @param onFocusChanged Обработчик изменения состояния фокуса.
 * @param textAlign Выравнивание текста в поле ввода.
 * @param lineLimits Ограничения на количество строк текста.
 * @param colors Цвета для всех элементов текстового поля.
 * @param interactionSource Источник взаимодействий для отслеживания состояний поля.
 */
@Composable
fun UnaTextField(
    text: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,

    label: AnnotatedString? = null,
    placeholder: AnnotatedString? = null,
    placeholderFocused: AnnotatedString? = null,
    errorText: AnnotatedString? = null,
    helperText: AnnotatedString? = null,
    alwaysShowHelperText: Boolean = false,
    counterMaxSymbols: Int? = null,
    alwaysShowCounter: Boolean = false,

    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    beforeTextContent: (@Composable RowScope.() -> Unit)? = null,
    afterTextContent: (@Composable RowScope.() -> Unit)? = null,

    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardAction: KeyboardActionHandler? = null,
    onTextLayout: ((Density, () -> TextLayoutResult) -> Unit)? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit = {},
    textFieldSize: UnaTextFieldDefaults.TextFieldSize = UnaTextFieldDefaults.TextFieldSize.NORMAL,

    textAlign: TextAlign = TextAlign.Start,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    interactionSource: InteractionSource = remember { MutableInteractionSource() }
) {
    // None of these size tables has an else branch, so a new TextFieldSize value stops this file
    // compiling until every table maps it.
    val textFieldSizeParam = when(textFieldSize) {
        UnaTextFieldDefaults.TextFieldSize.NORMAL ->  DefaultUnaTextFieldSize
        UnaTextFieldDefaults.TextFieldSize.LOW ->  DefaultUnaLowTextFieldSize
        UnaTextFieldDefaults.TextFieldSize.TINY ->  DefaultUnaTinyTextFieldSize
    }

    val horizontalPaddingParam = when(textFieldSize) {
        UnaTextFieldDefaults.TextFieldSize.NORMAL ->  DefaultUnaTextFieldHorizontalPadding
        UnaTextFieldDefaults.TextFieldSize.LOW ->  DefaultUnaLowTextFieldHorizontalPadding
        UnaTextFieldDefaults.TextFieldSize.TINY ->  DefaultUnaTinyTextFieldHorizontalPadding
    }

    val verticalPaddingParam = when(textFieldSize) {
        UnaTextFieldDefaults.TextFieldSize.NORMAL ->  DefaultUnaTextFieldVerticalPadding
        UnaTextFieldDefaults.TextFieldSize.LOW ->  DefaultUnaLowTextFieldVerticalPadding
        UnaTextFieldDefaults.TextFieldSize.TINY ->  DefaultUnaTinyTextFieldVerticalPadding
    }

    // The label is shown only for the normal size
    val labelParam = when(textFieldSize) {
        UnaTextFieldDefaults.TextFieldSize.NORMAL -> label
        // A label passed with LOW or TINY is dropped here without any error, so the smaller sizes
        // never show one.
        UnaTextFieldDefaults.TextFieldSize.LOW -> null
        UnaTextFieldDefaults.TextFieldSize.TINY -> null
    }

    val textStyleParam = when(textFieldSize) {
        UnaTextFieldDefaults.TextFieldSize.NORMAL ->  UnaThemeV2.typography.bodyLarge
        UnaTextFieldDefaults.TextFieldSize.LOW ->  UnaThemeV2.typography.bodyLarge
        // Only TINY switches to textLineMedium; NORMAL and LOW both use bodyLarge.
        UnaTextFieldDefaults.TextFieldSize.TINY ->  UnaThemeV2.typography.textLineMedium
    }

    val shapeParam = when(textFieldSize) {
        UnaTextFieldDefaults.TextFieldSize.NORMAL ->  UnaThemeV2.shapes.large
        UnaTextFieldDefaults.TextFieldSize.LOW ->  UnaThemeV2.shapes.large
        // Only TINY uses the medium shape; NORMAL and LOW both use large.
        UnaTextFieldDefaults.TextFieldSize.TINY ->  UnaThemeV2.shapes.medium
    }

    // The first nine arguments are passed by position, so their order must match
    // UnaDefaultTextField's parameters. The two paddings share a type, as do enabled and readOnly,
    // so a swap would still compile.
    UnaDefaultTextField(
        text,
        onTextChanged,
        textFieldSizeParam,
        horizontalPaddingParam,
        verticalPaddingParam,
        modifier,
        enabled,
        readOnly,
        labelParam,
        placeholder = placeholder,
        placeholderFocused = placeholderFocused,
        helperText = helperText,
        alwaysShowHelperText = alwaysShowHelperText,
        errorText = errorText,
        counterMaxSymbols = counterMaxSymbols,
        alwaysShowCounter = alwaysShowCounter,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        beforeTextContent = beforeTextContent,
        afterTextContent = afterTextContent,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardAction,
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,
        onTextLayout = onTextLayout,
        textAlign = textAlign,
        lineLimits = lineLimits,
        colors = colors,
        shape = shapeParam,
        textStyle = textStyleParam,
        interactionSource = interactionSource
    )
}
