package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.x5.mrm.composeUiComponents.textfield.formatter.InvalidTextValueException
import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import ru.x5.mrm.composeResources.AppTheme

// Briefly shows the error state of the text field.
private suspend fun markTextFieldError(
    isErrorState: MutableState<Boolean>,
) {
    isErrorState.value = true
    delay(1000)
    isErrorState.value = false
}

/**
 * Applies an edited value to the field state, formatting it first when a formatter is given; a
 * rejected edit leaves the state unchanged.
 */
private fun onTextValueChanged(
    handledTextFormatter: TextFieldValueFormatter?,
    onTextChange: (text: String) -> Unit,
    coroutineScope: CoroutineScope,
    textFieldValueState: MutableState<TextFieldValue>,
    errorState: MutableState<Boolean>,
    newValue: TextFieldValue,
) {
    val newText = newValue.text
    val prevText = textFieldValueState.value.text
    // A formatter failure is caught here and yields empty text for the comparison below.
    val handledText = runCatching {
        handledTextFormatter?.format(newText, prevText) ?: newText
    }
    val newValueState = newValue.copy(
        text = handledText.getOrNull().orEmpty(),
    )

    when {
        // Если после обработки значение не изменилось
        textFieldValueState.value == newValueState -> textFieldValueState.value = newValueState
        // Если форматтер не задан
        handledTextFormatter == null -> {
            if (newText != prevText) {
                onTextChange(newText)
            }
            textFieldValueState.value = newValue
        }
        // Если текст остался прежним
        newText.length <= prevText.length &&
            newText.length >= prevText.length &&
            newText == prevText -> textFieldValueState.value = newValue
        // Иначе форматируем новый текст
        else -> {
            try {
                // The last argument is true only when the edit shortened the text.
                val handledNewText = handledTextFormatter.format(newText, prevText, newText.length < prevText.length)
                textFieldValueState.value = when {
                    handledNewText == newText -> newValue.copy(
                        text = handledNewText,
                    )
                    (handledNewText.length > newText.length) -> {
                        // Сдвигаем курсор на число добавленных форматтером символов
                        val addedLength = handledNewText.length - newText.length
                        // Example: "123" with the cursor at 3 formatted to "1-23" moves the cursor
                        // to 4.
                        newValue.copy(
                            text = handledNewText,
                            selection = TextRange(
                                start = newValue.selection.start + addedLength,
                                end = newValue.selection.end + addedLength,
                            )
                        )
                    }
                    else -> newValue.copy(
                        text = handledNewText,
                    )
                }
                // Reported only after formatting succeeds.
                onTextChange(handledNewText)
            } catch (ex: InvalidTextValueException) {
                // Launched so the one-second delay does not block input handling.
                coroutineScope.launch {
                    markTextFieldError(errorState)
                }
            }
        }
    }
}

/**
 * [AppTextField] с отключенным редактированием
 *
 * @param text текст
 * @param modifier [Modifier] для настройки внешнего вида и поведения
 * @param onClick callback вызываемый по нажатию на текстовое поле
 * @param error ошибка
 * @param labelText текст label
 * @param placeholderText placeholder по центру
 * @param prefixText prefix слева
 * @param suffixText suffix справа
 * @param beforeTextBox контент перед текстом
 * @param afterTextBox контент после текста
 * @param leadingBox контент до текстового поля
 * @param trailingBox контент после текстового поля, предназначен для работы с иконками
 * @param helperText вспомогательный текст
 * @param helperAlwaysVisible hint всегда отображается
 * @param errorText текст ошибки
 * @param counterMaxSymbols maksimum сколько можно ввести символов
 * @param counterAlwaysVisible счетчик всегда отображается
 * @param textStyle стиль текста
 * @param visibleLines количество видимых строк
 * @param maxLines максимальное количество отображаемых строк
 * @param decorationType тип отображения текстового поля
 * @param shape форма контейнера
 * @param dimensions размеры
 * @param colors цвета
 * @param interactionSource позволяет следить за событиями компонента для взаимодействия
 * @param focusRequester фокусировщик
 */
@Composable
fun AppTextFieldNonEditable(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    error: Boolean = false,
    labelText: String? = null,
    placeholderText: String? = null,
    prefixText: String? = null,
    suffixText: String? = null,
    beforeTextBox: (@Composable () -> Unit)? = null,
    afterTextBox: (@Composable () -> Unit)? = null,
    leadingBox: (@Composable () -> Unit)? = null,
    trailingBox: (@Composable () -> Unit)? = null,
    helperText: String? = null,
    helperAlwaysVisible: Boolean = false,
    errorText: String? = null,
    counterMaxSymbols: Int = -1,
    counterAlwaysVisible: Boolean = false,
    textStyle: TextStyle = AppTheme.typography.body1,
    visibleLines: Int = 1,
    maxLines: Int = 1,
    decorationType: AppTextFieldDefaults.DecorationType =
        AppTextFieldDefaults.DecorationType.NONE,
    shape: Shape = when (decorationType) {
        // The default shape follows decorationType: NONE and OUTLINED get the outlined shape,
        // while SIMPLE and FILLED get the filled shape. The default dimensions and colors below do
        // not follow it. They always use the NONE values, so a caller picking another
        // decorationType passes those explicitly if they should match.
        AppTextFieldDefaults.DecorationType.NONE -> AppTextFieldDefaults.outlinedTextFieldShape
        AppTextFieldDefaults.DecorationType.SIMPLE -> AppTextFieldDefaults.filledTextFieldShape
        AppTextFieldDefaults.DecorationType.OUTLINED -> AppTextFieldDefaults.outlinedTextFieldShape
        AppTextFieldDefaults.DecorationType.FILLED -> AppTextFieldDefaults.filledTextFieldShape
    },
    dimensions: AppTextFieldDimensions = AppTextFieldDefaults.run { AppTextFieldDefaults.DecorationType.NONE.dimensions() },
    colors: AppTextFieldColors = AppTextFieldDefaults.run { AppTextFieldDefaults.DecorationType.NONE.textFieldColors() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    // Every colour lookup below passes true as its first flag, independently of the enabled =
    // false handed to AppTextField. This keeps the supplied palette for one fixed state, and the
    // disabled slots get the enabled colours. Only error changes the result, and only for cursor,
    // indicator, label and counter colours. onTextChanged discards input, so the shown value
    // changes only when the caller passes a new text. onClick is the way this field reports
    // interaction.
    AppTextField(
        modifier = modifier,
        decorationType = decorationType,
        dimensions = dimensions,
        colors = DefaultAppTextFieldColors(
            textColor = colors.textColor(true),
            disabledTextColor = colors.textColor(true),
            cursorColor = colors.cursorColor(error),
            errorCursorColor = colors.cursorColor(error),
            focusedIndicatorColor = colors.indicatorColor(true, error, true),
            unfocusedIndicatorColor = colors.indicatorColor(true, error, false),
            errorIndicatorColor = colors.indicatorColor(true, true, false),
            disabledIndicatorColor = colors.indicatorColor(true, error, false),
            backgroundColor = colors.backgroundColor(true),
            focusedLabelColor = colors.labelColor(true, error, true),
            unfocusedLabelColor = colors.labelColor(true, error, false),
            disabledLabelColor = colors.labelColor(true, error, false),
            errorLabelColor = colors.labelColor(true, true, false),
            focusedPlaceholderColor = colors.placeholderColor(true, true),
            unfocusedPlaceholderColor = colors.placeholderColor(true, false),
            disabledPlaceholderColor = colors.placeholderColor(true, false),
            placeholderMaskColor = colors.placeholderMaskColor(true),
            disabledPlaceholderMaskColor = colors.placeholderMaskColor(true),
            prefixColor = colors.prefixColor(true),
            disabledPrefixColor = colors.prefixColor(true),
            suffixColor = colors.suffixColor(true),
            disabledSuffixColor = colors.suffixColor(true),
            helperColor = colors.helperColor(true),
            disabledHelperColor = colors.helperColor(true),
            errorMessageColor = colors.errorMessageColor(),
            counterColor = colors.counterColor(true, error),
            errorCounterColor = colors.counterColor(true, true),
            disabledCounterColor = colors.counterColor(true, error)
        ),
        text = text,
        onTextChanged = {},
        shape = shape,
        enabled = false,
        readOnly = false,
        focusable = true,
        onClick = onClick,
        error = error,
        textStyle = textStyle,
        labelText = labelText,
        placeholderText = placeholderText,
        prefixText = prefixText,
        suffixText = suffixText,
        beforeTextBox = beforeTextBox,
        afterTextBox = afterTextBox,
        leadingBox = leadingBox,
        trailingBox = trailingBox,
        helperText = helperText,
        helperAlwaysVisible = helperAlwaysVisible,
        errorText = errorText,
        counterMaxSymbols = counterMaxSymbols,
        counterAlwaysVisible = counterAlwaysVisible,
        maxLines = maxLines,
        visibleLines = visibleLines,
        interactionSource = interactionSource,
        focusRequester = focusRequester
    )
}
