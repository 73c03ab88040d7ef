/*
 * Picks the visual parameters for a text field from one of three size variants and forwards them,
 * together with every caller option, to UnaDefaultTextField, which does the drawing and input
 * handling. UnaTextField is the public entry point. It maps the chosen size constant, in separate
 * when expressions, to a height parameter, horizontal and vertical padding, a label, a text style
 * and a shape, and passes the results on. The private previews show four empty fields per size
 * with different icon slots filled. TextFieldPreview takes a size and stacks rows of fields that
 * cover text, placeholder, label, line limits, helper, counter, error and alignment cases.
 */
package ru.x5.una.ui.components.v2.textField

import ru.x5.una.ui.icons.x24.Phone
import ru.x5.una.ui.icons.x24.Person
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import ru.x5.una.ui.utils.preview.PreviewUiModes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import ru.x5.una.ui.components.v2.textField.UnaTextFieldDefaults.TextFieldSize
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x16.Check
import ru.x5.una.ui.icons.x16.Plus
import ru.x5.una.ui.icons.x24.Check
import ru.x5.una.ui.icons.x24.Plus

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
    text: String?,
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
    onTextLayout: ((Density, () -> TextLayoutResult?) -> Unit)? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit = {},
    textFieldSize: UnaTextFieldDefaults.TextFieldSize = UnaTextFieldDefaults.TextFieldSize.NORMAL,

    textAlign: TextAlign = TextAlign.Start,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    interactionSource: InteractionSource = remember { MutableInteractionSource() }
) {
    // Each size constant picks its own dimension value. These when expressions are used as values,
    // so they must cover every constant. Adding a size to TextFieldSize therefore fails to compile
    // here, and in each mapping below, until every one gets a branch.
    val textFieldSizeParam = when(textFieldSize) {
        UnaTextFieldDefaults.TextFieldSize.NORMAL ->  defaultUnaTextFieldSize
        UnaTextFieldDefaults.TextFieldSize.LOW ->  defaultUnaLowTextFieldSize
        UnaTextFieldDefaults.TextFieldSize.TINY ->  defaultUnaTinyTextFieldSize
    }

    // Horizontal inset for the chosen size. It is only selected and forwarded here; how it is
    // applied around the content is decided by UnaDefaultTextField.
    val horizontalPaddingParam = when(textFieldSize) {
        UnaTextFieldDefaults.TextFieldSize.NORMAL ->  defaultUnaTextFieldHorizontalPadding
        UnaTextFieldDefaults.TextFieldSize.LOW ->  defaultUnaLowTextFieldHorizontalPadding
        UnaTextFieldDefaults.TextFieldSize.TINY ->  defaultUnaTinyTextFieldHorizontalPadding
    }

    // Vertical inset, chosen per size in the same way as the horizontal one and also only
    // forwarded.
    val verticalPaddingParam = when(textFieldSize) {
        UnaTextFieldDefaults.TextFieldSize.NORMAL ->  defaultUnaTextFieldVerticalPadding
        UnaTextFieldDefaults.TextFieldSize.LOW ->  defaultUnaLowTextFieldVerticalPadding
        UnaTextFieldDefaults.TextFieldSize.TINY ->  defaultUnaTinyTextFieldVerticalPadding
    }

    // The label is shown only for the normal size
    val labelParam = when(textFieldSize) {
        // For LOW and TINY the caller's label is replaced with null before forwarding, so a label
        // given to a compact field never reaches UnaDefaultTextField. Placeholder, helper and
        // error texts are forwarded unchanged for every size.
        UnaTextFieldDefaults.TextFieldSize.NORMAL -> label
        UnaTextFieldDefaults.TextFieldSize.LOW -> null
        UnaTextFieldDefaults.TextFieldSize.TINY -> null
    }

    // NORMAL and LOW share bodyLarge, so apart from the label they differ only in the dimension
    // values above. TINY switches to the textLineMedium style.
    val textStyleParam = when(textFieldSize) {
        UnaTextFieldDefaults.TextFieldSize.NORMAL ->  UnaThemeV2.typography.bodyLarge
        UnaTextFieldDefaults.TextFieldSize.LOW ->  UnaThemeV2.typography.bodyLarge
        UnaTextFieldDefaults.TextFieldSize.TINY ->  UnaThemeV2.typography.textLineMedium
    }

    // The corner shape follows the same split as the text style: large for NORMAL and LOW, medium
    // for TINY.
    val shapeParam = when(textFieldSize) {
        UnaTextFieldDefaults.TextFieldSize.NORMAL ->  UnaThemeV2.shapes.large
        UnaTextFieldDefaults.TextFieldSize.LOW ->  UnaThemeV2.shapes.large
        UnaTextFieldDefaults.TextFieldSize.TINY ->  UnaThemeV2.shapes.medium
    }

    // The first nine arguments are positional, so their order must stay aligned with the parameter
    // order of UnaDefaultTextField; the rest are named and can be reordered freely. Shape and text
    // style come only from the size mapping above, so callers of UnaTextField can change them only
    // by choosing a different textFieldSize.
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

// Preview composables that render the text field inside the theme, one per size variant.

@PreviewUiModes
@Composable
private fun UnaTextFieldNormalPreview() {
    // The preview wraps its content in UnaThemeV2 because UnaTextField reads typography and shapes
    // from that theme when it picks its parameters.
    UnaThemeV2 {
        // The same theme dimension serves as the outer padding and as the gap between the stacked
        // fields.
        Column(
            modifier = Modifier.padding(UnaThemeV2.dimens.dp16),
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16)
        )
        {
            // Each field starts empty, so the placeholder shows.
            UnaTextField(
                text = null,
                onTextChanged = {},
                textFieldSize = TextFieldSize.NORMAL,
                placeholder = AnnotatedString("Поиск"),
                leadingContent = { UnaIcons.x24.Person.Icon() },
                trailingContent = { UnaIcons.x24.Phone.Icon() },
            )
            // Second variant keeps only the trailing icon, to see the text area without leading
            // content.
            UnaTextField(
                text = null,
                onTextChanged = {},
                textFieldSize = TextFieldSize.NORMAL,
                placeholder = AnnotatedString("Поиск"),
                trailingContent = { UnaIcons.x24.Phone.Icon() },
            )
            // Only the leading icon, the mirror of the previous case.
            UnaTextField(
                text = null,
                onTextChanged = {},
                textFieldSize = TextFieldSize.NORMAL,
                placeholder = AnnotatedString("Поиск"),
                leadingContent = { UnaIcons.x24.Person.Icon() },
            )
            // No icon slots at all, the baseline that the three variants above are compared
            // against.
            UnaTextField(
                text = null,
                onTextChanged = {},
                textFieldSize = TextFieldSize.NORMAL,
                placeholder = AnnotatedString("Поиск"),
            )
        }

    }
}

/**
 * Same four icon combinations as the normal preview, but with LOW. LOW would also drop a label,
 * though none is set here.
 */
@PreviewUiModes
@Composable
private fun UnaTextFieldLowPreview() {
    // Theme wrapper for the same reason as in the normal preview: size-specific styles are read
    // from UnaThemeV2.
    UnaThemeV2 {
        Column(
            modifier = Modifier.padding(UnaThemeV2.dimens.dp16),
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16)
        )
        {
            // Leading and trailing icons together at LOW size.
            UnaTextField(
                text = null,
                onTextChanged = {},
                textFieldSize = TextFieldSize.LOW,
                placeholder = AnnotatedString("Поиск"),
                leadingContent = { UnaIcons.x24.Person.Icon() },
                trailingContent = { UnaIcons.x24.Phone.Icon() },
            )
            // Trailing icon only at LOW size.
            UnaTextField(
                text = null,
                onTextChanged = {},
                textFieldSize = TextFieldSize.LOW,
                placeholder = AnnotatedString("Поиск"),
                trailingContent = { UnaIcons.x24.Phone.Icon() },
            )
            // Leading icon only at LOW size.
            UnaTextField(
                text = null,
                onTextChanged = {},
                textFieldSize = TextFieldSize.LOW,
                placeholder = AnnotatedString("Поиск"),
                leadingContent = { UnaIcons.x24.Person.Icon() },
            )
            // No icons at LOW size.
            UnaTextField(
                text = null,
                onTextChanged = {},
                textFieldSize = TextFieldSize.LOW,
                placeholder = AnnotatedString("Поиск"),
            )
        }

    }
}

/**
 * Same four combinations with TINY, which changes the text style and shape as well as the
 * dimensions. The icons here stay at the 24 size, while TextFieldPreview switches to 16-size icons
 * for TINY.
 */
@PreviewUiModes
@Composable
private fun UnaTextFieldTinyPreview() {
    // Theme wrapper, needed because TINY reads textLineMedium and the medium shape from
    // UnaThemeV2.
    UnaThemeV2 {
        // Column layout identical to the other two size previews, so the three can be compared
        // side by side.
        Column(
            modifier = Modifier.padding(UnaThemeV2.dimens.dp16),
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16)
        )
        {
            // Both icon slots filled at TINY size.
            UnaTextField(
                text = null,
                onTextChanged = {},
                textFieldSize = TextFieldSize.TINY,
                placeholder = AnnotatedString("Поиск"),
                leadingContent = { UnaIcons.x24.Person.Icon() },
                trailingContent = { UnaIcons.x24.Phone.Icon() },
            )
            // Trailing icon only at TINY size.
            UnaTextField(
                text = null,
                onTextChanged = {},
                textFieldSize = TextFieldSize.TINY,
                placeholder = AnnotatedString("Поиск"),
                trailingContent = { UnaIcons.x24.Phone.Icon() },
            )
            // Leading icon only at TINY size.
            UnaTextField(
                text = null,
                onTextChanged = {},
                textFieldSize = TextFieldSize.TINY,
                placeholder = AnnotatedString("Поиск"),
                leadingContent = { UnaIcons.x24.Person.Icon() },
            )
            // No icons at TINY size.
            UnaTextField(
                text = null,
                onTextChanged = {},
                textFieldSize = TextFieldSize.TINY,
                placeholder = AnnotatedString("Поиск"),
            )
        }

    }
}

// Lays out the text field in its sizes and states inside a column of rows.
@Composable
internal fun TextFieldPreview(textFieldSize: TextFieldSize) {
    // NORMAL and LOW share the 24-size plus icon and TINY gets the 16-size one, so the slot
    // content scales with the field. Like the mappings in UnaTextField, this when must list every
    // size.
    val leadingTrailingContentIcon = when (textFieldSize) {
        TextFieldSize.NORMAL,
        TextFieldSize.LOW -> UnaIcons.x24.Plus

        TextFieldSize.TINY -> UnaIcons.x16.Plus
    }

    // Same size split for the check icon used in the before-text and after-text slots, so those
    // slots can be told apart from the leading and trailing ones.
    val beforeAfterTextIcon = when (textFieldSize) {
        TextFieldSize.NORMAL,
        TextFieldSize.LOW -> UnaIcons.x24.Check

        TextFieldSize.TINY -> UnaIcons.x16.Check
    }

    // The outer column fills the width on the theme surface colour, with side padding horizontally
    // and an 8-step gap between rows. Each row below isolates one combination of options for the
    // size that was passed in.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UnaThemeV2.colors.surface)
            .padding(
                horizontal = UnaThemeV2.dimens.side,
                vertical = UnaThemeV2.dimens.dp16,
            ),
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        horizontalAlignment = Alignment.Start,
    ) {

        // First row holds three empty fields: nothing set, placeholder only, and label plus
        // placeholder. For LOW and TINY the third looks like the second because UnaTextField drops
        // the label.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // Neither text nor placeholder is given, the minimal configuration.
            UnaTextField(
                textFieldSize = textFieldSize,
                text = null,
                onTextChanged = {},
            )

            // Placeholder alone on an empty field, which the parameter docs say is shown while the
            // field is empty.
            UnaTextField(
                textFieldSize = textFieldSize,
                text = null,
                onTextChanged = {},
                placeholder = AnnotatedString("Placeholder"),

                )

            // Label and placeholder together; the label appears only when the size is NORMAL.
            UnaTextField(
                textFieldSize = textFieldSize,
                text = null,
                onTextChanged = {},
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
            )
        }

        // Second row repeats the first row's three configurations with text set. By the documented
        // placeholder rule the placeholders should give way to the content, so only the label
        // difference remains.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // Text only, no placeholder or label.
            UnaTextField(
                textFieldSize = textFieldSize,
                text = "Text",
                onTextChanged = {},

                )

            // Text with a placeholder, to check the placeholder is not drawn over existing
            // content.
            UnaTextField(
                textFieldSize = textFieldSize,
                text = "Text",
                onTextChanged = {},
                placeholder = AnnotatedString("Placeholder"),

                )

            // Text with label and placeholder, the fullest of the three plain configurations.
            UnaTextField(
                textFieldSize = textFieldSize,
                text = "Text",
                onTextChanged = {},
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
            )
        }

        // Full-width row for a field with long content.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // "Text ".repeat(30) is 150 characters, long enough to exceed the row width.
            // SingleLine keeps it on one line, which shows how overflowing input is handled.
            UnaTextField(
                text = "Text ".repeat(30),
                onTextChanged = {},
                modifier = Modifier.fillMaxWidth(),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                lineLimits = TextFieldLineLimits.SingleLine,
            )
        }

        // Row for the multi-line counterpart of the previous case.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // The same 150 characters with MultiLine(maxHeightInLines = 3), so the text may wrap
            // onto up to three visible lines while the leading and trailing icons sit beside it.
            UnaTextField(
                text = "Text ".repeat(30),
                onTextChanged = {},
                modifier = Modifier.fillMaxWidth(),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                leadingContent = { leadingTrailingContentIcon.Icon() },
                trailingContent = { leadingTrailingContentIcon.Icon() },
                lineLimits = TextFieldLineLimits.MultiLine(
                    maxHeightInLines = 3,
                ),
            )
        }

        // Row exercising every content slot at once.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // All four slots are filled on a short single line, with plus icons in the outer slots
            // and check icons next to the text.
            UnaTextField(
                text = "Text",
                onTextChanged = {},
                modifier = Modifier.fillMaxWidth(),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                leadingContent = { leadingTrailingContentIcon.Icon() },
                trailingContent = { leadingTrailingContentIcon.Icon() },
                beforeTextContent = { beforeAfterTextIcon.Icon() },
                afterTextContent = { beforeAfterTextIcon.Icon() },
                lineLimits = TextFieldLineLimits.SingleLine,
            )
        }

        // Row for an empty field with a helper line.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // Helper text is forced on by alwaysShowHelperText, which the docs describe as always
            // showing it, so the helper line stays visible even though the field is empty.
            UnaTextField(
                text = null,
                onTextChanged = {},
                modifier = Modifier.fillMaxWidth(),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                helperText = AnnotatedString("Helper text"),
                alwaysShowHelperText = true,
                leadingContent = { leadingTrailingContentIcon.Icon() },
                trailingContent = { leadingTrailingContentIcon.Icon() },
                beforeTextContent = { beforeAfterTextIcon.Icon() },
                afterTextContent = { beforeAfterTextIcon.Icon() },
            )
        }

        // Row of two fields that share its width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // Both fields get weight(1f), so they split the row evenly. With counterMaxSymbols =
            // 25, "Text" is 4 of 25 characters here.
            UnaTextField(
                text = "Text",
                onTextChanged = {},
                modifier = Modifier.weight(1f),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                helperText = AnnotatedString("Helper text"),
                alwaysShowHelperText = true,
                counterMaxSymbols = 25,
                alwaysShowCounter = true,
            )

            // "Text ".repeat(10) is 50 characters, twice the 25-character counter maximum, so this
            // pair compares a count within the limit and one beyond it.
            UnaTextField(
                text = "Text ".repeat(10),
                onTextChanged = {},
                modifier = Modifier.weight(1f),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                helperText = AnnotatedString("Helper text"),
                alwaysShowHelperText = true,
                counterMaxSymbols = 25,
                alwaysShowCounter = true,
            )
        }

        // Row for the error state.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // Error text and helper text are supplied together with all slots filled, to show how
            // the field presents both messages below the input at once.
            UnaTextField(
                text = null,
                onTextChanged = {},
                modifier = Modifier.fillMaxWidth(),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                errorText = AnnotatedString("Error text"),
                helperText = AnnotatedString("Helper text"),
                alwaysShowHelperText = true,
                leadingContent = { leadingTrailingContentIcon.Icon() },
                trailingContent = { leadingTrailingContentIcon.Icon() },
                beforeTextContent = { beforeAfterTextIcon.Icon() },
                afterTextContent = { beforeAfterTextIcon.Icon() },
                lineLimits = TextFieldLineLimits.SingleLine,
            )
        }

        // Row comparing text alignments in two half-width fields.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // Centered text with every slot filled. The weight(1f) modifiers on both fields give
            // each half of the row.
            UnaTextField(
                text = "Text",
                onTextChanged = {},
                modifier = Modifier.weight(1f),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                alwaysShowHelperText = true,
                leadingContent = { leadingTrailingContentIcon.Icon() },
                trailingContent = { leadingTrailingContentIcon.Icon() },
                beforeTextContent = { beforeAfterTextIcon.Icon() },
                afterTextContent = { beforeAfterTextIcon.Icon() },
                textAlign = TextAlign.Center,
            )

            // End-aligned counterpart of the previous field, with the same slots, for a direct
            // comparison.
            UnaTextField(
                text = "Text",
                onTextChanged = {},
                modifier = Modifier.weight(1f),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                leadingContent = { leadingTrailingContentIcon.Icon() },
                trailingContent = { leadingTrailingContentIcon.Icon() },
                beforeTextContent = { beforeAfterTextIcon.Icon() },
                afterTextContent = { beforeAfterTextIcon.Icon() },
                textAlign = TextAlign.End,
            )
        }

        // Final row combining a long helper with a counter.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // "Helper text ".repeat(10) is 120 characters of helper text beside a counter reading
            // 4 of 200. It checks how a long helper line shares the space under the field with the
            // counter while all four slots are filled.
            UnaTextField(
                text = "Text",
                onTextChanged = {},
                modifier = Modifier.fillMaxWidth(),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                helperText = AnnotatedString("Helper text ".repeat(10)),
                alwaysShowHelperText = true,
                counterMaxSymbols = 200,
                alwaysShowCounter = true,
                leadingContent = { leadingTrailingContentIcon.Icon() },
                trailingContent = { leadingTrailingContentIcon.Icon() },
                beforeTextContent = { beforeAfterTextIcon.Icon() },
                afterTextContent = { beforeAfterTextIcon.Icon() },
            )
        }

    }
}
