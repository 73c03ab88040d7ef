/*
 * Renders an input block built on the state-based BasicTextField: a clipped, bordered container
 * row with optional leading and trailing slots, and below it an animated row for error text,
 * helper text and a symbol counter. The caller's text string and the internal TextFieldState are
 * kept in step both ways: one effect writes new external text into the state, and a snapshotFlow
 * collector reports each later state change through onTextChanged. Error state comes from a
 * non-null errorText or from text longer than counterMaxSymbols, and it sets the border width and
 * color, the container color and the slot content colors. Focus is read from the interaction
 * source handed to the field; it controls helper and counter visibility, is cleared when the
 * keyboard hides, and starts a delayed scroll of the whole block into view. Label, placeholder and
 * the text's own surroundings are drawn by UnaDefaultTextFieldDecorator, which gets the shared
 * state, colors and animated values.
 */
package ru.x5.una.ui.components.v2.textField

import androidx.compose.ui.unit.times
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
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

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Delay in milliseconds, passed to kotlinx delay, between the field gaining focus and the request
 * to bring the block into view.
 */
private const val RELOCATION_DELAY = 300L
/**
 * Alpha applied to the whole Column, including the helper area, when enabled is false.
 */
private const val UnaDefaultTextFieldDisabledAlpha = 0.7f
/**
 * Gap between the leading or trailing slot and the text box; internal, so other files in the
 * module can use it too.
 */
internal val UnaDefaultTextFieldContentHorizontalPadding = 4.dp
private val UnaDefaultTextFieldUnfocusedBorderWidth = 1.dp
/**
 * Width used while the field is focused or in error; the unfocused width above is used only when
 * neither holds, and animateDpAsState moves between the two.
 */
private val UnaDefaultTextFieldFocusedBorderWidth = 2.dp
/**
 * Vertical padding of the error, helper and counter row; it applies only when that row is
 * composed.
 */
private val UnaDefaultTextFieldErrorHelperCounterTextPadding = 4.dp

/**
 * Дефолтное текстовое поле УНЫ с цветами, формой и шрифтом для фона и обводки
 *
 * @param text текущий текст поля; при изменении синхронизируется с состоянием поля
 * @param onTextChanged вызывается с новым текстом при его изменении
 * @param textFieldSize минимальная ширина и высота блока поля
 * @param textFieldHorizontalPadding горизонтальный паддинг блока поля
 * @param textFieldVerticalPadding вертикальный паддинг блока поля
 * @param modifier модификатор
 * @param enabled активность поля
 * @param readOnly только чтение
 * @param label подпись поля
 * @param animateLabel анимация подписи
 * @param placeholder плейсхолдер
 * @param placeholderFocused плейсхолдер в фокусе
 * @param helperText вспомогательный текст под полем, скрывается при наличии [errorText]
 * @param alwaysShowHelperText показ [helperText] всегда. В противном случае он виден только в фокусе
 * @param errorText текст ошибки под полем
 * @param counterMaxSymbols лимит на количество символов для счётчика
 * @param alwaysShowCounter показ счётчика всегда. В противном случае он виден только в фокусе
 * @param leadingContent контент слева от поля ввода, центрированный по вертикали
 * @param trailingContent контент справа от поля ввода, центрированный по вертикали
 * @param beforeTextContent контент перед текстом
 * @param afterTextContent контент после текста
 * @param keyboardOptions настройки клавиатуры
 * @param onKeyboardAction обработчик действия клавиатуры
 * @param inputTransformation трансформация вводимого текста
 * @param outputTransformation трансформация отображаемого текста
 * @param focusRequester запросчик фокуса поля
 * @param onFocusChanged вызывается при изменении фокуса
 * @param onTextLayout колбэк раскладки текста
 * @param textAlign горизонтальное выравнивание
 * @param lineLimits ограничения по количеству строк
 * @param colors цвета поля
 * @param shape форма поля
 * @param textStyle стиль шрифта
 * @param interactionSource источник взаимодействий поля
 */
@OptIn(ExperimentalLayoutApi::class)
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
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    beforeTextContent: (@Composable RowScope.() -> Unit)? = null,
    afterTextContent: (@Composable RowScope.() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardAction: KeyboardActionHandler? = null,
    inputTransformation: InputTransformation? = null,
    outputTransformation: OutputTransformation? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit = {},
    onTextLayout: (Density.(getResult: () -> TextLayoutResult?) -> Unit)? = null,
    textAlign: TextAlign = TextAlign.Start,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    shape: Shape = UnaThemeV2.shapes.large,
    textStyle: TextStyle =
        UnaThemeV2.typography.bodyLarge,
    interactionSource: InteractionSource = remember {
        // The default source is mutable, so it reaches BasicTextField as is; a caller-supplied
        // source that is not mutable is replaced by a fallback further down.
        MutableInteractionSource()
    },
) {
    // Wrapped in updated state so the long-lived effects and the derived error state read the
    // newest errorText without being restarted.
    val internalFailure by rememberUpdatedState(newValue = errorText)
    // Written by two effects below, one per text change and one per new limit, and read by the
    // error state and the counter color.
    val counterExceed = remember { mutableStateOf(false) } // превышение лимита символов
    // The collector below is started once with a Unit key, so it must call through this holder to
    // reach the latest callback rather than the one from the first composition.
    val internalTextChanged by rememberUpdatedState(newValue = onTextChanged)
    val internalCounterMaxSymbols by rememberUpdatedState(newValue = counterMaxSymbols)
    // initialText is used only on the first composition; every later change of the text parameter
    // goes through the sync effect below.
    val textFieldState = rememberTextFieldState(
        initialText = text ?: ""
    )
    // синхронизация внешнего текста с состоянием поля
    LaunchedEffect(key1 = text) {
        // Matching text ends the effect with no edit, so when a caller echoes the value from
        // onTextChanged back, the state is not touched again. A null text still differs from an
        // empty field, but it then writes an empty string over an empty string, which changes
        // nothing.
        if (text != textFieldState.text.toString()) {
            val newText = text ?: ""
            val newTextLength = text?.length ?: 0
            val currentText = textFieldState.text
            val currentTextLength = currentText.length
            textFieldState.run {
                // Example: field "abc", new text "abcd" is longer, so the text is set and the
                // cursor goes to the end; new text "ab" is not longer, so the whole range 0..3 is
                // replaced inside an edit without the explicit move to the end.
                if (newTextLength > currentTextLength) setTextAndPlaceCursorAtEnd(newText)
                else edit { replace(0, length, newText) }
            }
        }
    }
    // Scope tied to this composition; the relocation coroutines launched from the focus handler
    // are cancelled when the field leaves the composition.
    val scope = rememberCoroutineScope()
    // One requester shared by the Column modifier, which marks what to scroll, and the focus
    // handler, which asks for the scroll.
    val relocation = remember { BringIntoViewRequester() }
    // A non-null errorText counts as an error even when it is empty, while the error text below is
    // shown only when it is non-empty.
    val stateError by remember {
        derivedStateOf {
            internalFailure != null || counterExceed.value
        }
    }
    // первое значение пропускается, дальше каждое изменение текста передаётся наружу
    LaunchedEffect(Unit) {
        // drop(1) skips the value present when collection starts. Edits made by the sync effect
        // above change the state too, so they are also reported through onTextChanged.
        // collectLatest cancels a previous block if a newer text arrives before it finishes.
        snapshotFlow { textFieldState.text }.drop(count = 1)
            .collectLatest {
                // The limit is checked on every text change, and by the effect below on a new limit
                // or initial text. With a limit of 10, an 11-character text sets counterExceed,
                // which puts the field into its error state.
                counterExceed.value = internalCounterMaxSymbols?.let { textFieldState.text.length > it } ?: false
                // The state holds a CharSequence, so it is turned into a String before being
                // handed out.
                internalTextChanged(textFieldState.text.toString())
            }
    }
    // Keyed on the limit, so it runs on the first composition and whenever the limit changes.
    // Example: limit 5 and initial text "abcdef" set the flag at once, before any typing; setting
    // the limit to null clears it.
    LaunchedEffect(counterMaxSymbols) {
        counterExceed.value = counterMaxSymbols?.let { textFieldState.text.length > it } ?: false
    }
    val fallbackInteractionSource = remember { MutableInteractionSource() }
    // BasicTextField accepts only a MutableInteractionSource, so a read-only source falls back to
    // one owned here, and focus is then tracked on that fallback.
    val fieldInteractionSource = interactionSource as? MutableInteractionSource ?: fallbackInteractionSource
    // Drives border width and color, the click handler, the helper and counter visibility, and the
    // focus callback below.
    val isFocused by fieldInteractionSource.collectIsFocusedAsState()
    val density = LocalDensity.current
    // textStyle.lineHeight must be in sp or unspecified, because toDp fails for em units. The
    // result sets the field's minimum height and is also passed to the decorator.
    val textHeight = if (textStyle.lineHeight.isSpecified) with(density) { textStyle.lineHeight.toDp() } else Dp.Unspecified
    // Runs on the first composition as well, so callers get an initial false before any focus
    // change.
    LaunchedEffect(key1 = isFocused) { onFocusChanged(isFocused) }

    val focusManager = LocalFocusManager.current
    // Experimental layout API, which is why the function opts into ExperimentalLayoutApi.
    val isImeVisible = WindowInsets.isImeVisible
    // при скрытии клавиатуры снимаем фокус с редактируемого поля
    LaunchedEffect(isImeVisible) {
        // Read-only fields keep their focus; on the first composition the field is not focused, so
        // nothing is cleared.
        if (!isImeVisible && isFocused && !readOnly) {
            focusManager.clearFocus()
        }
    }
    val borderWidthAnimated by animateDpAsState(
        targetValue = if (!isFocused && !stateError) UnaDefaultTextFieldUnfocusedBorderWidth
        else UnaDefaultTextFieldFocusedBorderWidth,
        label = "borderAnimation"
    )
    // Text counts as empty only with zero characters; the animated value reaches the decorator as
    // a State.
    val placeholderAlphaAnimated by animateFloatAsState(
        targetValue = if (textFieldState.text.isEmpty()) 1f else 0f,
        label = "placeholderAnimation"
    )
    // The relocation requester sits on the Column, so the scroll also brings the error, helper and
    // counter row into view. Width IntrinsicSize.Min sizes the Column to its content's minimum
    // intrinsic width, which the fillMaxWidth children then share.
    Column(
        modifier
            .bringIntoViewRequester(bringIntoViewRequester = relocation)
            .width(IntrinsicSize.Min)
            .alpha(if (enabled) 1f else UnaDefaultTextFieldDisabledAlpha)
    ) {
        // Disabled wins over everything; when enabled, error wins over focus. Example: an enabled,
        // focused field with a counter overflow gets errorBorderColor.
        val errorBorderColor = when {
            enabled -> when {
                stateError -> colors.errorBorderColor
                isFocused -> colors.focusedBorderColor
                else -> colors.borderColor
            }

            else -> colors.disabledBorderColor
        }

        // Minimum width and height both come from textFieldSize. The clip comes before clickable,
        // border and background so they follow the shape, and the padding comes last, so it insets
        // only the slots and the text box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .widthIn(min = textFieldSize)
                .heightIn(min = textFieldSize)
                .clip(shape)
                // клик по всему блоку переводит фокус в поле ввода
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enabled,
                    onClick = { if (!isFocused) focusRequester.requestFocus() }
                )
                .border(width = borderWidthAnimated, color = errorBorderColor, shape = shape)
                .background(
                    color = when {
                        // Container color follows the same order as the border: disabled first,
                        // then error over normal; focus does not change it.
                        enabled -> if (stateError) colors.errorContainerColor else colors.containerColor
                        else -> colors.disabledContainerColor
                    }
                )
                .padding(horizontal = textFieldHorizontalPadding, vertical = textFieldVerticalPadding),
            verticalAlignment = Alignment.Top
        ) {
            if (leadingContent != null) {
                // Slot content reads LocalContentColor, so icons or text placed there follow
                // enabled and error state without their own color logic.
                CompositionLocalProvider(
                    LocalContentColor provides when {
                        enabled -> when {
                            stateError -> colors.errorLeadingContentColor
                            else -> colors.leadingContentColor
                        }

                        else -> colors.disabledLeadingContentColor
                    }
                ) {
                    // Fixed at textFieldSize minus the two vertical paddings, so slot content is
                    // centered within the minimum row height. Example: size 56.dp and padding 8.dp
                    // give 40.dp. Because the outer row aligns to the top, the slot stays at the
                    // top when multi-line text makes the field taller.
                    Row(
                        modifier = Modifier.height(height = textFieldSize - 2 * textFieldVerticalPadding),
                        verticalAlignment = Alignment.CenterVertically,
                        content = leadingContent
                    )
                    Spacer(
                        modifier = Modifier.width(width = UnaDefaultTextFieldContentHorizontalPadding)
                    )
                }
            }
            // Weight 1 gives the text box all width left after the slots; it is centered
            // vertically while the slots stay top-aligned.
            Box(
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .weight(weight = 1f),
                contentAlignment = Alignment.TopStart
            ) {
                BasicTextField(
                    state = textFieldState,
                    enabled = enabled,
                    modifier = Modifier
                        .onFocusEvent {
                            // с задержкой прокручиваем поле в видимую область
                            if (it.isFocused) {
                                // A new coroutine is launched for each focus event reporting
                                // focused; it waits RELOCATION_DELAY and then asks ancestors to
                                // scroll the Column into view.
                                scope.launch {
                                    delay(RELOCATION_DELAY)
                                    relocation.bringIntoView()
                                }
                            }
                        }
                        .align(
                            when (textAlign) {
                                // Maps text alignment to the field's position in the Box; Start,
                                // Left, Justify and any other value fall to CenterStart.
                                TextAlign.End, TextAlign.Right -> Alignment.CenterEnd
                                TextAlign.Center -> Alignment.Center
                                else -> Alignment.CenterStart
                            }
                        )
                        .width(IntrinsicSize.Min)
                        .heightIn(min = textHeight)
                        .focusRequester(focusRequester),
                    readOnly = readOnly,
                    inputTransformation = inputTransformation,
                    textStyle = textStyle.copy(
                        color = if (enabled) colors.contentColor else colors.disabledContentColor,
                        textAlign = textAlign
                    ),
                    keyboardOptions = keyboardOptions,
                    onKeyboardAction = onKeyboardAction,
                    lineLimits = lineLimits,
                    onTextLayout = onTextLayout,
                    interactionSource = fieldInteractionSource,
                    cursorBrush = SolidColor(value = colors.cursorColor),
                    outputTransformation = outputTransformation,
                    decorator = UnaDefaultTextFieldDecorator(
                        label,
                        textAlign,
                        textFieldState,
                        animateLabel,
                        rememberUpdatedState(isFocused),
                        enabled,
                        colors,
                        rememberUpdatedState(stateError),
                        placeholderFocused,
                        placeholder,
                        lineLimits,
                        textStyle,
                        rememberUpdatedState(placeholderAlphaAnimated),
                        beforeTextContent,
                        textHeight,
                        afterTextContent
                    ),
                    scrollState = rememberScrollState()
                )
            }
            if (trailingContent != null) {
                // Mirrors the leading slot, with the spacer placed before the content and the
                // content pushed to the end of its row.
                CompositionLocalProvider(
                    LocalContentColor provides when {
                        enabled -> when {
                            stateError -> colors.errorTrailingContentColor
                            else -> colors.trailingContentColor
                        }

                        else -> colors.disabledTrailingContentColor
                    }
                ) {
                    Spacer(
                        modifier = Modifier.width(width = UnaDefaultTextFieldContentHorizontalPadding)
                    )
                    // Same fixed height as the leading slot, so trailing content centers on the
                    // first-line area too.
                    Row(
                        modifier = Modifier.height(height = textFieldSize - 2 * textFieldVerticalPadding),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.End,
                        content = trailingContent
                    )
                }
            }
        }
        // A disabled field shows no error, helper or counter, even when those arguments are given.
        if (enabled) {
            // Without a non-empty error, a helper text or a limit, the row and its vertical
            // padding are not composed at all.
            if (!internalFailure.isNullOrEmpty() || helperText != null || counterMaxSymbols != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = UnaDefaultTextFieldErrorHelperCounterTextPadding),
                    verticalAlignment = Alignment.Top
                ) {
                    // fill = true makes this column take all width not used by the counter, so
                    // error and helper text wrap before reaching it.
                    Column(modifier = Modifier.weight(weight = 1f, fill = true)) {
                        // Error text is limited to two lines with an ellipsis, like the helper
                        // text below.
                        AnimatedVisibility(
                            visible = !internalFailure.isNullOrEmpty(),
                            enter = fadeIn() + expandVertically(),
                            exit = fadeOut() + shrinkVertically()
                        ) {
                            // Text needs a non-null string; the empty fallback is what the content
                            // shows while the exit animation runs after errorText turns null.
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = internalFailure ?: AnnotatedString(""),
                                color = colors.errorTextColor,
                                style = UnaThemeV2.typography.bodySmall,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                        if (helperText != null) {
                            // вспомогательный текст скрыт, пока есть ошибка
                            AnimatedVisibility(
                                visible = internalFailure == null && (alwaysShowHelperText || isFocused),
                                enter = fadeIn() + expandVertically(),
                                exit = fadeOut() + shrinkVertically()
                            ) {
                                Text(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = helperText,
                                    color = colors.helperTextColor,
                                    style = UnaThemeV2.typography.bodySmall,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2
                                )
                            }
                        }
                    }
                    if (counterMaxSymbols != null) {
                        // Visibility depends only on focus and the flag; error state does not show
                        // the counter on its own.
                        AnimatedVisibility(
                            visible = alwaysShowCounter || isFocused,
                            enter = fadeIn() + expandVertically(),
                            exit = fadeOut() + shrinkVertically()
                        ) {
                            // Counts characters of the raw state text, before
                            // outputTransformation, in UTF-16 units, so an emoji may add two.
                            // Example: 11 characters with a limit of 10 show "11/10" in the error
                            // counter color.
                            Text(
                                modifier = Modifier.wrapContentSize(),
                                text = "${textFieldState.text.length}/$counterMaxSymbols",
                                color = when {
                                    counterExceed.value -> colors.errorCounterTextColor
                                    else -> colors.counterTextColor
                                },
                                style = UnaThemeV2.typography.bodySmall,
                                textAlign = TextAlign.End,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
}
