package ru.x5.una.kmp.ui.components.textField

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Close
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Fixed height; with maxLines = 1 the text does not wrap into a taller field.
 */
private val UnaSearchFieldHeight = 44.dp
private val UnaSearchFieldBorderWidth = 1.dp

/**
 * UnaSearchTextField – это переиспользуемый компонент для "Una"-дизайна,
 * содержащий поле поиска с иконками, скругленными углами, кастомными цветами и стилями текста.
 *
 * @param modifier       Модификатор для дополнительной настройки (layout, padding и т.д.).
 * @param value          Начальная строка (AnnotatedString) для поля поиска.
 * @param onValueChange  Лямбда, принимающая нередактированное значение при изменении текста.
 * @param placeholder    Опциональный плейсхолдер (AnnotatedString), отображаемый, когда текст пуст.
 * @param enabled        Флаг, указывающий, активно ли поле поиска (возможность редактирования).
 * @param colors         Набор цветов для различных состояний компонента. По умолчанию — unaSearchFieldColors().
 * @param focusRequester FocusRequester, привязанный к полю.
 */
@Composable
fun UnaSearchTextField(
    modifier: Modifier = Modifier,
    value: AnnotatedString = AnnotatedString(""),
    onValueChange: (String) -> Unit,
    placeholder: AnnotatedString? = null,
    enabled: Boolean = true,
    colors: UnaSearchFieldColors = UnaSearchFieldDefaults.unaSearchFieldColors(),
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    // Used only by the Search action to take focus away from the field.
    val focusManager = LocalFocusManager.current

    // Локальное состояние, чтобы отслеживать, находится ли фокус на поле.
    var isFocused by remember { mutableStateOf(false) }

    // TextFieldValue позволяет нам работать с курсором и выделением, поэтому используем его
    var textFieldValue by remember {
        // Created only on first composition because remember has no key, so later changes to value
        // do not reach the field. The cursor starts after the last character: for "abc",
        // TextRange(3).
        mutableStateOf(TextFieldValue(annotatedString = value, selection = TextRange(value.length)))
    }

    // Управляем взаимодействием (фокус, клики и т. д.). Необходимо для вызова DecorationBox.
    val interactionSource = remember { MutableInteractionSource() }

    // Стиль текста, объединяющий заданный цвет и theme’овский bodyLarge и т.д.
    val textStyle: TextStyle = UnaTheme.typography.bodyLarge.copy(
        color = colors.textColor,
    )
    // Устанавливаем действие клавиатуры “Search” для вызова поиска
    val keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search)
    // Search clears focus first, which turns the border back to unfocused, then reports the
    // current text. The caller gets a string it already received from the last edit, so it sees
    // the same value twice.
    val keyboardActions = KeyboardActions(
        onSearch = {
            // Снимаем фокус и вызываем onValueChange (например, для выполнения поиска)
            focusManager.clearFocus()
            onValueChange(textFieldValue.text)
        }
    )

    // Every edit updates local state before calling onValueChange. The field shows what the user
    // typed even if the caller ignores the callback.
    BasicTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            // Обновляем локальное состояние поля и вызываем внешнюю лямбду с нередактированным value.
            textFieldValue = newValue
            onValueChange(newValue.text)
        },
        // В самом BasicTextField мы задаем onFocusChanged, чтобы понимать, в фокусе поле или нет.
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused }
            // 1) Фон контейнера
            .fillMaxWidth()
            .height(UnaSearchFieldHeight)
            .background(
                color = colors.backgroundColor,
                shape = UnaTheme.shapes.large,
            )
            // 2) Обводка
            .border(
                width = UnaSearchFieldBorderWidth,
                color = if (isFocused) colors.focusedBorderColor else colors.unfocusedBorderColor,
                shape = UnaTheme.shapes.large,
            ),
        enabled = enabled,
        readOnly = false,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor),
        // DecorationBox позволяет полностью управлять внешним видом, сохраняя логику BasicTextField.
        decorationBox = { innerTextField: @Composable () -> Unit ->
            // По умолчанию вызываем TextFieldDefaults.DecorationBox, но задаем свои отступы, иконки и т.д.
            TextFieldDefaults.DecorationBox(
                value = textFieldValue.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                label = null,
                placeholder = {
                    placeholder?.let { ph ->
                        Text(
                            text = ph,
                            color = colors.placeholderColor,
                            style = UnaTheme.typography.bodyLarge,
                        )
                    }
                },
                leadingIcon = {},
                trailingIcon = {
                    // Показываем иконку “Очистить”, только если что-то ввели в поле.
                    if (textFieldValue.text.isNotEmpty()) {
                        // Remembered per onValueChange, so a new callback from the caller builds a
                        // new click handler. The handler reads and writes the field's state, not a
                        // copy captured at creation.
                        val icon = remember(onValueChange) {
                            {
                                // An empty TextFieldValue also moves the selection to 0. Local
                                // state is cleared before the caller is told, so the field and the
                                // caller both end with "".
                                textFieldValue = TextFieldValue()
                                onValueChange("")
                            } // сбрасываем локальное состояние так же, как и общее
                        }
                        // The icon is composed only while the text is not empty, so clearing the
                        // field also removes the icon.
                        Icon(
                            imageVector = UnaIcons.x24.Close,
                            contentDescription = null, // можно задать описание для accessibility
                            modifier = Modifier.clickable(onClick = icon),
                            tint = UnaTheme.colors.contentSecondary,
                        )
                    }
                },
                prefix = null,
                suffix = null,
                supportingText = null,
                // Форма углов контейнера
                shape = UnaTheme.shapes.medium,
                // Горизонтальные внутренние отступы 12dp.
                contentPadding = PaddingValues(horizontal = UnaTheme.dimens.dp12),
                // Фон и обводку рисует модификатор поля, поэтому контейнер пустой.
                container = {},
            )
        }
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5)
@Composable
fun UnaSearchFieldPreview() {
    UnaTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
        }
    }
}
