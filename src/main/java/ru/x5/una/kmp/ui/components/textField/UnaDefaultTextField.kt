package ru.x5.una.kmp.ui.components.textField

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.runtime.snapshotFlow
import ru.x5.una.kmp.ui.theme.UnaTheme

private const val UnaDefaultTextFieldDisabledAlpha = 0.7f
internal val UnaDefaultTextFieldContentHorizontalPadding = 4.dp
private val UnaDefaultTextFieldUnfocusedBorderWidth = 1.dp
private val UnaDefaultTextFieldFocusedBorderWidth = 2.dp
private val UnaDefaultTextFieldErrorHelperCounterTextPadding = 4.dp

/**
 * Текстовое поле.
 * Корневой composable элемент, используемый для реализации всех вариаций текстовых полей в UNA.
 *
 * В качестве базовых строительных блоков используются компоненты [BasicTextField] из пакета `foundation.text`.
 *
 * @param text Значение поля.
 * @param onTextChanged Коллбэк на изменение значения в поле.
 * @param textFieldSize Минимальный размер текстового поля.
 * @param textFieldHorizontalPadding Внутренний отступ поля от границ контейнера по горизонтали.
 * @param textFieldVerticalPadding Внутренний отступ поля от границ контейнера по вертикали.
 * @param modifier [Modifier] для текстового поля.
 * @param enabled Доступность текстового поля для взаимодействия. Если `false`, поле отображается с другой цветовой схемой и не принимает взаимодействие.
 * @param readOnly Управляет состоянием элемента. Если `true`, вводить текст невозможно, однако пользователь все еще может выделять текст и получать хитрейн ивенты. Элемент отрисовывается с использованием стандартной цветовой схемы [enabled], но состояние элемента не используется.
 * @param label Текстовое описание для [placeholder] в свернутом/фокусированном состоянии.
 * @param animateLabel Определяет следует ли использовать анимацию для [label], если он есть.
 * @param placeholder Текстовое описание до ввода этого пользователем.
 * @param placeholderFocused Текстовое описание до ввода этого пользователем в фокусированном состоянии. Если параметр не задан, используется [placeholder].
 * @param helperText Строка текстового поля, в которой содержатся подсказки о его использовании, отображается внизу текстового поля.
 * @param alwaysShowHelperText Если поле не переведено в состояние ошибки, определяет режим отображения [helperText]. Если `true`, строка не скрывается при неактивном фокусе.
 * @param errorText Сообщение об ошибке для отображения. Если параметр задан, текст отображается в строке [helperText] и переводит поле в состояние ошибки.
 * @param counterMaxSymbols Если отлично от `null`, определяет лимит символов текстового поля. В противном случае счетчик не используется.
 * @param alwaysShowCounter Управляет режимом отображения [counterMaxSymbols]. Если `true`, всегда отображает программу счетчика. В противном случае скрывает значение при неактивном фокусе.
 * @param leadingContent Контент до текстового.
 * @param trailingContent Контент после текстового.
 * @param beforeTextContent Контент после [leadingContent] внутри контейнера.
 * @param afterTextContent Контент перед [trailingContent] внутри контейнера.
 * @param keyboardOptions Программное обеспечение ввода, которое будет использоваться для редактирования текста.
 * @param onKeyboardAction Фабрика делегата для получения событий действий для нажатий на клавиши.
 * @param inputTransformation [InputTransformation] используется для фильтрации изменений, внесенных пользователем в поле текста. Когда задано значение `null` (по умолчанию), все изменения принимаются.
 * @param outputTransformation [OutputTransformation] используется для преобразования отображаемого текста в поле, не изменяя базовое состояние.
 * @param focusRequester [FocusRequester], который присоединяется к этой BasicTextField. Это можно использовать для программной передачи фокуса в это текстовое поле.
 * @param onFocusChanged Коллбэк на изменение активности фокуса.
 * @param onTextLayout Колбек, который вызывается, когда текст настраивается и предоставляет [TextLayoutResult] и ссылку на текст, который содержит отображаемый текст поля.
 * @param textAlign Выравнивание текста.
 * @param lineLimits Задаёт поведение переходов на новую строку. Допустимые варианты: [TextFieldLineLimits.Default], [TextFieldLineLimits.SingleLine] и [TextFieldLineLimits.MultiLine]. По умолчанию - [TextFieldLineLimits.SingleLine].
 * @param colors Цвета, используемые для поля.
 * @param shape Форма поля.
 * @param textStyle Стиль текста для значения в поле.
 * @param interactionSource Позволяет прослушивать события и изменять передаваемые значения. This is useful for customizing visual appearance or behavior per interaction. Например, вы можете использовать параметр для анимации цвета фона в ответ на фокус или наведение курсора.
 */
@Composable
fun UnaDefaultTextField(
    text: String?,
    onTextChanged: (String) -> Unit,
    textFieldSize: Dp,
    textFieldHorizontalPadding: Dp,
    textFieldVerticalPadding: Dp,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: AnnotatedString? = null,
    animateLabel: Boolean = true,
    placeholder: AnnotatedString? = null,
    placeholderFocused: AnnotatedString? = null,
    helperText: AnnotatedString? = null,
    alwaysShowHelperText: Boolean = false,
    errorText: AnnotatedString? = null,
    counterMaxSymbols: Int? = null,
    alwaysShowCounter: Boolean = false,
    leadingContent: @Composable (RowScope.() -> Unit)? = null,
    trailingContent: @Composable (RowScope.() -> Unit)? = null,
    beforeTextContent: @Composable (RowScope.() -> Unit)? = null,
    afterTextContent: @Composable (RowScope.() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardAction: KeyboardActionHandler? = null,
    inputTransformation: InputTransformation? = null,
    outputTransformation: OutputTransformation? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit = {},
    onTextLayout: ((Density, () -> TextLayoutResult?) -> Unit)? = null,
    textAlign: TextAlign = TextAlign.Start,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    shape: Shape = UnaTheme.shapes.large,
    textStyle: TextStyle = UnaTheme.typography.bodyLarge,
    interactionSource: InteractionSource = remember { MutableInteractionSource() },
) {
    val textFieldState =
        rememberTextFieldState(text ?: "")

    // An external text is copied into the editable state only when it differs from what the field
    // already holds. Echoing back the value from onTextChanged therefore causes no edit. A null
    // text is treated as empty.
    LaunchedEffect(text) {
        if (text.orEmpty() != textFieldState.text.toString()) {
            val newText = text.orEmpty()
            // Longer incoming text is set with the cursor placed at the end, so "ab" becoming
            // "abc" leaves the cursor after "c". Shorter or equal-length text replaces the whole
            // range from 0 to length in a single edit.
            if (newText.length > textFieldState.text.length) {
                textFieldState.setTextAndPlaceCursorAtEnd(newText)
            } else {
                textFieldState.edit {
                    replace(0, length, newText)
                }
            }
        }
    }

    // The derived error state below is remembered once, so it reads errorText through this holder
    // to see new values.
    val errorTextState by rememberUpdatedState(newValue = errorText)
    var counterError by remember {
        mutableStateOf(value = false)
    }

    // The collector above is started only once, so it reads the callback through
    // rememberUpdatedState. This way it calls the latest onTextChanged without restarting the
    // collection.
    val textChanged by rememberUpdatedState(newValue = onTextChanged)
    val counterMaxSymbolsState by rememberUpdatedState(newValue = counterMaxSymbols)

    // Keyed on Unit, so it starts once and keeps collecting for the life of the composable. It
    // sees every change to the state, whether typed or pushed in by the effect above, so external
    // updates are also reported through onTextChanged.
    LaunchedEffect(Unit) {
        snapshotFlow {
            textFieldState.text
        }.drop(1).collectLatest {
            // The overflow flag is recomputed on every change. With a limit of 10, an 11-character
            // text sets counterError. The text itself is not cut. A null limit always clears the
            // flag.
            counterError = counterMaxSymbolsState?.let { maxSymbols ->
                it.length > maxSymbols
            } ?: false

            textChanged(it.toString())
        }
    }

    LaunchedEffect(counterMaxSymbols) {
        counterError = counterMaxSymbols?.let { maxSymbols ->
            textFieldState.text.length > maxSymbols
        } ?: false
    }

    // An explicit errorText, even an empty one, puts the field into the error state, as does
    // counter overflow. derivedStateOf only notifies readers when the combined result flips.
    val fieldError by remember {
        derivedStateOf {
            errorTextState != null || counterError
        }
    }

    val density = LocalDensity.current

    // The style's line height, when set, is converted to Dp as the minimum height for the text
    // and placeholder, giving one line even when empty.
    val textHeight =
        if (textStyle.lineHeight.isSpecified) density.run { textStyle.lineHeight.toDp() } else Dp.Unspecified
    /**
     * ============================================================================================
     * Интеракшн сорс
     * ============================================================================================
     */
    val fallbackInteractionSource = remember { MutableInteractionSource() }
    val fieldInteractionSource = interactionSource as? MutableInteractionSource ?: fallbackInteractionSource
    val isFocused by
    fieldInteractionSource.collectIsFocusedAsState()

    // Runs on first composition too, so onFocusChanged receives an initial false before any real
    // focus change.
    LaunchedEffect(key1 = isFocused, block = {
        onFocusChanged(isFocused)
    })
    /**
     * ============================================================================================
     * Нажатие на нижнюю часть клавиатуры
     * ============================================================================================
     */
    val focusManager: FocusManager =
        LocalFocusManager.current

    /**
     * Фикс скрытия фокуса при переходе от контролов клавиатуры по типу "скрыть клавиатуру" и т.п.
     */
    val isImeVisible = WindowInsets.ime.getBottom(density) > 0

    // Keyed on IME visibility. When the bottom IME inset drops to 0 while this field is focused,
    // focus is cleared, so the field does not stay focused after the keyboard is dismissed by its
    // own controls. Read-only fields keep their focus.
    LaunchedEffect(
        key1 = isImeVisible,
        block = {
            if (
                !isImeVisible && isFocused && !readOnly
            ) {
                focusManager.clearFocus()
            }
        })
    /**
     * ============================================================================================
     * Анимация обводки на поле
     * ============================================================================================
     */
    val borderWidthAnimated by animateDpAsState(
        targetValue = if (!isFocused && !fieldError) {
            // The thin border is used only when the field is neither focused nor in error. Either
            // condition switches to the thicker width, and animateDpAsState animates the change.
            UnaDefaultTextFieldUnfocusedBorderWidth
        } else {
            UnaDefaultTextFieldFocusedBorderWidth
        }, label = "borderAnimation"
    )

    /**
     * ============================================================================================
     * Видимость плейсхолдера на поле
     * ============================================================================================
     */
    val placeholderAlphaAnimated by animateFloatAsState(
        targetValue = if (textFieldState.text.isEmpty()) {
            // The placeholder is always composed and only faded via alpha. It disappears with the
            // first character and returns when the text is cleared.
            1f
        } else {
            0f
        },
        label = "placeholderAnimation"
    )

    // Sizes the column to its children's minimum intrinsic width. The field row then fills that
    // width, and the supporting row below shares it.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Min)
            .alpha(if (enabled) 1f else UnaDefaultTextFieldDisabledAlpha)
    ) {
        // The container click uses its own interaction source with no indication. Clicks on
        // padding or icons therefore show no ripple and emit no press interactions into the
        // caller's interactionSource.
        val interactionSourceInternal = remember {
            MutableInteractionSource()
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .widthIn(
                    min = textFieldSize
                )
                .heightIn(min = textFieldSize)
                .clip(shape)
                .clickable(
                    interactionSource = interactionSourceInternal,
                    indication = null,
                    enabled = enabled,
                    onClick = {
                        if (!isFocused) {
                            // A click anywhere in the container moves focus into the text field.
                            // It is skipped when the field already has focus.
                            focusRequester.requestFocus()
                        }
                    })
                .border(
                    width = borderWidthAnimated,
                    color = when {
                        // Border color priority is disabled, then error, then focused, then
                        // default.
                        !enabled -> colors.disabledBorderColor
                        fieldError -> colors.errorBorderColor
                        isFocused -> colors.focusedBorderColor
                        else -> colors.borderColor
                    },
                    shape = shape
                )
                .background(color = when {
                    // The background only reflects the disabled and error states, never focus.
                    !enabled -> colors.disabledContainerColor
                    fieldError -> colors.errorContainerColor
                    else -> colors.containerColor
                })
                .padding(
                    horizontal = textFieldHorizontalPadding,
                    vertical = textFieldVerticalPadding
                ),
            verticalAlignment = Alignment.Top
        ) {
            leadingContent?.let {
                // Content color for leading content follows the same priority as the border:
                // disabled, then error, then normal.
                CompositionLocalProvider(
                    LocalContentColor provides
                            if (enabled) {
                                if (fieldError) {
                                    colors.errorLeadingContentColor
                                } else {
                                    colors.leadingContentColor
                                }
                            } else {
                                colors.disabledLeadingContentColor
                            }
                ) {
                    // The row height is the minimum field size minus both vertical paddings. For
                    // example, a 56dp size with 16dp padding gives a 24dp row. Because the outer
                    // row aligns to Top, icons stay centered in this band even when the field
                    // grows taller for multiline text.
                    Row(
                        modifier = Modifier.height(textFieldSize - textFieldVerticalPadding * 2),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        it()
                    }

                    Spacer(
                        modifier = Modifier.width(UnaDefaultTextFieldContentHorizontalPadding)
                    )
                }
            }

            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // Only color and alignment are overridden here. The placeholder below uses the
                // unmodified textStyle with its own color.
                val revalidatedTextStyle = textStyle.copy(
                    color = if (enabled) {
                        colors.contentColor
                    } else {
                        colors.disabledContentColor
                    }, textAlign = textAlign
                )

                val cursorSolidColor = SolidColor(value = colors.cursorColor)

                BasicTextField(
                    state = textFieldState,
                    modifier = Modifier
                        .align(
                            when (textAlign) {
                                // Positions the inner field inside the Box to match textAlign,
                                // with Right treated the same as End.
                                TextAlign.End, TextAlign.Right -> Alignment.CenterEnd
                                TextAlign.Center -> Alignment.Center
                                else -> Alignment.CenterStart
                            }
                        )
                        .width(IntrinsicSize.Min)
                        .heightIn(min = textHeight)
                        .focusRequester(focusRequester = focusRequester),
                    enabled = enabled,
                    readOnly = readOnly,
                    inputTransformation = inputTransformation,
                    textStyle = revalidatedTextStyle,
                    keyboardOptions = keyboardOptions,
                    onKeyboardAction = onKeyboardAction,
                    lineLimits = lineLimits,
                    onTextLayout = onTextLayout,
                    interactionSource = fieldInteractionSource,
                    cursorBrush = cursorSolidColor,
                    outputTransformation = outputTransformation,
                    decorator = { innerTextField ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            beforeTextContent?.invoke(this)

                            // The column takes the remaining width but may shrink to its content
                            // with fill set to false, which keeps before- and after-text content
                            // next to the text.
                            Column(modifier = Modifier.weight(1f, fill = false)) {
                                // Лейбл показывается над значением, когда поле в фокусе или заполнено
                                val labelVisible = isFocused || textFieldState.text.isNotEmpty()
                                // The label is drawn above the value only while focused or when
                                // text is present.
                                if (label != null) {
                                    val labelColor = when {
                                        !enabled -> colors.disabledContentColor
                                        fieldError -> colors.errorTextColor
                                        else -> colors.helperTextColor
                                    }
                                    // Without animation the label appears and disappears at once,
                                    // and the height changes without transition.
                                    if (animateLabel) {
                                        AnimatedVisibility(
                                            visible = labelVisible,
                                            enter = fadeIn() + expandVertically(),
                                            exit = fadeOut() + shrinkVertically(),
                                        ) {
                                            Text(
                                                text = label,
                                                color = labelColor,
                                                textAlign = textAlign,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1,
                                                style = UnaTheme.typography.bodySmall
                                            )
                                        }
                                    } else if (labelVisible) {
                                        Text(
                                            text = label,
                                            color = labelColor,
                                            textAlign = textAlign,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = UnaTheme.typography.bodySmall
                                        )
                                    }
                                }

                                // Placeholder and inner text are stacked in the same Box, so the
                                // placeholder occupies the place where typed text appears. The min
                                // height keeps one line even when both are empty.
                                Box(modifier = Modifier.heightIn(min = textHeight)) {
                                    // The focused variant falls back to the regular placeholder
                                    // when it is not set.
                                    val currentPlaceholder = if (isFocused) {
                                        placeholderFocused ?: placeholder
                                    } else {
                                        placeholder
                                    }
                                    if (currentPlaceholder != null) {
                                        // The placeholder is capped at one line only for
                                        // SingleLine limits. With other limits it may wrap freely.
                                        Text(
                                            text = currentPlaceholder,
                                            modifier = Modifier.alpha(placeholderAlphaAnimated),
                                            color = if (enabled) {
                                                colors.helperTextColor
                                            } else {
                                                colors.disabledContentColor
                                            },
                                            textAlign = textAlign,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = if (lineLimits == TextFieldLineLimits.SingleLine) 1 else Int.MAX_VALUE,
                                            style = textStyle
                                        )
                                    }

                                    innerTextField()
                                }
                            }

                            afterTextContent?.invoke(this)
                        }
                    },
                    scrollState = rememberScrollState()
                )
            }

            trailingContent?.let {
                CompositionLocalProvider(
                    LocalContentColor provides
                            if (enabled) {
                                if (fieldError) {
                                    colors.errorTrailingContentColor
                                } else {
                                    colors.trailingContentColor
                                }
                            } else {
                                colors.disabledTrailingContentColor
                            }
                ) {
                    // The spacer comes before trailing content, mirroring the leading side where
                    // it comes after.
                    Spacer(
                        modifier = Modifier.width(UnaDefaultTextFieldContentHorizontalPadding)
                    )

                    // Same fixed band as the leading content, so trailing icons line up with them
                    // when the field grows.
                    Row(
                        modifier = Modifier.height(textFieldSize - textFieldVerticalPadding * 2),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        it()
                    }
                }
            }
        }

        // The supporting row is dropped entirely while disabled, even if errorText is set.
        // Otherwise it is present when there is a non-empty error, a helper text or a counter.
        if (enabled && (!errorTextState.isNullOrEmpty() || helperText != null || counterMaxSymbols != null)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = UnaDefaultTextFieldErrorHelperCounterTextPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // Only a non-empty error message is shown. An empty errorText still colors the
                    // field as an error but adds no text line.
                    AnimatedVisibility(
                        visible = !errorTextState.isNullOrEmpty(),
                        enter = fadeIn() + expandVertically(),
                        exit = fadeOut() + shrinkVertically(),
                    ) {
                        Text(
                            text = errorTextState ?: AnnotatedString(""),
                            modifier = Modifier.fillMaxWidth(),
                            color = colors.errorTextColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = UnaTheme.typography.bodySmall
                        )
                    }

                    if (helperText != null) {
                        // Helper text stays hidden whenever errorText is non-null, including
                        // empty. When there is no error, it shows if alwaysShowHelperText is set
                        // or the field is focused.
                        AnimatedVisibility(
                            visible = (errorTextState == null && (alwaysShowHelperText || isFocused)),
                            enter = fadeIn() + expandVertically(),
                            exit = fadeOut() + shrinkVertically(),
                        ) {
                            Text(
                                text = helperText,
                                modifier = Modifier.fillMaxWidth(),
                                color = colors.helperTextColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = UnaTheme.typography.bodySmall
                            )
                        }
                    }
                }

                // The counter shows the current length against the limit. For example, "12/10" is
                // drawn in the error counter color. Visible when alwaysShowCounter is set or while
                // focused.
                if (counterMaxSymbols != null) {
                    AnimatedVisibility(
                        visible = alwaysShowCounter || isFocused,
                        enter = fadeIn() + expandVertically(),
                        exit = fadeOut() + shrinkVertically(),
                    ) {
                        Text(
                            text = "${textFieldState.text.length}/${counterMaxSymbols}",
                            modifier = Modifier.wrapContentSize(),
                            color = if (counterError) {
                                colors.errorCounterTextColor
                            } else {
                                colors.counterTextColor
                            },
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = UnaTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
