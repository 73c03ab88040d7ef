package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import ru.x5.mrm.composeResources.AppTheme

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
    dimensions: AppTextFieldDimensions = AppTextFieldDefaults.dimensions(AppTextFieldDefaults.DecorationType.NONE),
    colors: AppTextFieldColors = AppTextFieldDefaults.textFieldColors(AppTextFieldDefaults.DecorationType.NONE),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    // Every colour lookup below passes true as its first flag, independently of the enabled =
    // false handed to AppTextField. This keeps the supplied palette for one fixed state. Only
    // error changes the result, and only for cursor, indicator, label and counter colours. Where a
    // lookup takes a third flag, it is true only for the plain slot (indicatorColor, labelColor,
    // placeholderColor) and false for the textField/border/cutout variants. onValueChange discards
    // input, so the shown value changes only when the caller passes a new text. onClick is the way
    // this field reports interaction.
    AppTextField(
        modifier = modifier,
        decorationType = decorationType,
        dimensions = dimensions,
        colors = DefaultAppTextFieldColors(
            textColor = colors.textColor(true),
            textFieldTextColor = colors.textColor(true),
            cursorColor = colors.cursorColor(error),
            textFieldCursorColor = colors.cursorColor(error),
            indicatorColor = colors.indicatorColor(true, error, true),
            textFieldIndicatorColor = colors.indicatorColor(true, error, false),
            borderIndicatorColor = colors.indicatorColor(true, error, false),
            leadingIndicatorColor = colors.indicatorColor(true, error, false),
            backgroundColor = colors.backgroundColor(true),
            labelColor = colors.labelColor(true, error, true),
            textFieldLabelColor = colors.labelColor(true, error, false),
            textBoxlabelColor = colors.labelColor(true, error, false),
            cutoutLabelColor = colors.labelColor(true, error, false),
            placeholderColor = colors.placeholderColor(true, true),
            textFieldPlaceholderColor = colors.placeholderColor(true, false),
            borderPlaceholderColor = colors.placeholderColor(true, false),
            middlePlaceholderMaskColor = colors.placeholderMaskColor(true),
            borderPlaceholderMaskColor = colors.placeholderMaskColor(true),
            prefixColor = colors.prefixColor(true),
            textFieldPrefixColor = colors.prefixColor(true),
            suffixColor = colors.suffixColor(true),
            textFieldSuffixColor = colors.suffixColor(true),
            helperColor = colors.helperColor(true),
            cutoutHelperColor = colors.helperColor(true),
            errorColor = colors.errorMessageColor(),
            counterColor = colors.counterColor(true, error),
            counterBorderColor = colors.counterColor(true, error),
            counterCutoutColor = colors.counterColor(true, error)
        ),
        text = text,
        onValueChange = {},
        shape = shape,
        enabled = false,
        readOnly = false,
        editable = true,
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
