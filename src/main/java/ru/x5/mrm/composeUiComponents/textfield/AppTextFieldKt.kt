/*
 * Draws a themed text input on top of BasicTextField, with an optional label, placeholder, prefix,
 * suffix, leading and trailing slots, a helper or error message and a character counter. The
 * caller owns the text. The component keeps its own TextFieldValue, resyncs it whenever the
 * incoming text changes, runs each edit through an optional formatter and reports changed results
 * through onTextChanged. Focus and emptiness are reduced to one of four component states, and
 * together with the error flags these feed a transition scope that supplies animated colors, sizes
 * and opacities to the decoration. Private drawing modifiers paint the filled, outlined or simple
 * background behind the input row, and a preview renders three field variants.
 */
package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults.DecorationType
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults.SelectionOnFocusBehaviour
import ru.x5.mrm.composeUiComponents.textfield.formatter.InvalidTextValueException
import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Only a counterMaxSymbols above zero turns on the counter and the length error, so the default -1
 * and 0 both disable them. A maxLines of 1 makes the inner field single-line. The helper and error
 * row is placed left-to-right or mirrored according to helperCounterDirection.
 */
@Composable
fun AppTextField(
    text: String?,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    decorationType: DecorationType = DecorationType.FILLED,
    dimensions: AppTextFieldDimensions = AppTextFieldDefaults.run { decorationType.dimensions() },
    colors: AppTextFieldColors = AppTextFieldDefaults.run { decorationType.textFieldColors() },
    shape: Shape = when (decorationType) {
        // Only FILLED and OUTLINED actually draw with this shape; the SIMPLE and NONE decorations
        // below never read it, so their defaults here have no visible effect.
        DecorationType.FILLED -> AppTextFieldDefaults.filledTextFieldShape
        DecorationType.OUTLINED -> AppTextFieldDefaults.outlinedTextFieldShape
        DecorationType.SIMPLE -> AppTextFieldDefaults.filledTextFieldShape
        DecorationType.NONE -> AppTextFieldDefaults.outlinedTextFieldShape
    },
    enabled: Boolean = true,
    focusable: Boolean = true,
    readOnly: Boolean = false,
    onClick: (() -> Unit)? = null,
    selectionOnFocusBehaviour: SelectionOnFocusBehaviour =
        SelectionOnFocusBehaviour.END,
    error: Boolean = false,
    textStyle: TextStyle = AppTheme.typography.body1,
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
    helperCounterDirection: LayoutDirection =
        LayoutDirection.Ltr,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLines: Int = 1,
    visibleLines: Int = 1,
    textFormatter: TextFieldValueFormatter? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    // This scope belongs to the composition and runs the error-reset, cursor-on-focus and
    // bring-into-view coroutines, so all of them are cancelled when the field leaves the
    // composition.
    val scope = rememberCoroutineScope()
    // Created once per composition. The formatter is given an empty previous text, and a rejected
    // initial value starts the field empty. The cursor is placed at the raw incoming length, for
    // example at 2 for "12", even if formatting changed the length.
    val textFieldValueState = remember {
        mutableStateOf(
            TextFieldValue(
                text = try {
                    textFormatter?.format(text, "") ?: text.orEmpty()
                } catch (e: InvalidTextValueException) {
                    ""
                },
                selection = TextRange(text?.length ?: 0)
            )
        )
    }
    // Keeps the field in sync with the text passed from outside.
    LaunchedEffect(text) {
        // Each change of the external text is formatted exactly as at creation, and rejected text
        // becomes empty.
        val newText = try {
            textFormatter?.format(text, "") ?: text.orEmpty()
        } catch (e: InvalidTextValueException) {
            ""
        }
        // The cursor jumps to the end when its end is at or past the last character of the
        // incoming text. For "abc", a cursor end of 3 is greater than 2 and becomes TextRange(3),
        // while an end of 1 is kept. For null text the threshold is -1, so the cursor always goes
        // to 0.
        val selection =
            if (textFieldValueState.value.selection.end > (text?.length ?: 0) - 1)
                TextRange(text?.length ?: 0)
            else textFieldValueState.value.selection
        // copy keeps any other parts of the current value and replaces only the text and the
        // selection.
        textFieldValueState.value = textFieldValueState.value.copy(text = newText, selection = selection)
    }
    // For example, with counterMaxSymbols 5 a six-character text sets this to true. The check runs
    // on the stored, formatted text.
    val maxCountError = counterMaxSymbols > 0 && textFieldValueState.value.text.length > counterMaxSymbols
    // Keyed on both inputs, so a change in error or length overflow rebuilds the flag and drops
    // any temporary error set by rejected input.
    val hasError = remember(error, maxCountError) { mutableStateOf(error || maxCountError) }
    // rememberUpdatedState lets BasicTextField always invoke the newest lambda, which captures the
    // current formatter, callbacks and error flags, without the callback itself changing.
    val onValueChanged by rememberUpdatedState<(TextFieldValue) -> Unit> { value ->
        try {
            // The formatter sees both the proposed text and the text currently held. It may
            // rewrite the proposed text or throw InvalidTextValueException to reject it.
            val valueText = textFormatter?.format(value.text, textFieldValueState.value.text) ?: value.text
            // onTextChanged fires only when the resulting text differs, so cursor moves and
            // selection-only edits are not reported upward.
            if (valueText != textFieldValueState.value.text) {
                onTextChanged(valueText)
            }
            // The selection and other parts of the edit are kept as delivered; only the text is
            // swapped for its formatted form.
            textFieldValueState.value = value.copy(text = valueText)
        } catch (e: InvalidTextValueException) {
            // A rejected edit leaves the held text untouched and shows the error state briefly.
            // After ERROR_INPUT_DELAY the flag returns to error or maxCountError, as captured when
            // this lambda was last updated.
            hasError.value = true
            scope.launch {
                delay(ERROR_INPUT_DELAY)
                hasError.value = error || maxCountError
            }
        }
    }
    // BasicTextField publishes its focus interactions into this same interactionSource, so the
    // value follows the inner field's focus.
    val isFocused = interactionSource.collectIsFocusedAsState()
    // Recomputed when the held value or focus changes, and each combination of focus and emptiness
    // maps to exactly one of the four component states.
    val currentComponentState by remember(
        textFieldValueState.value,
        isFocused,
    ) {
        derivedStateOf {
            val textFieldNotEmpty = textFieldValueState.value.text.isNotEmpty()
            if (isFocused.value) {
                if (textFieldNotEmpty) AppTextFieldState.FocusedNotEmpty
                else AppTextFieldState.FocusedEmpty
            } else {
                if (textFieldNotEmpty) AppTextFieldState.UnfocusedNotEmpty
                else AppTextFieldState.UnfocusedEmpty
            }
        }
    }
    // The error message is treated as shown only when the field is in error and a non-empty
    // errorText exists.
    val innerError = hasError.value
    val innerErrorText = innerError && !errorText.isNullOrEmpty()
    val hasLabel = labelText != null

    // Transition is given the component state plus the enabled, error, message, style and label
    // flags. It passes eleven animated values into this lambda, and all the decoration below is
    // built from them.
    AppTextFieldTransitionScope.Transition(
        currentComponentState,
        colors,
        dimensions,
        enabled,
        innerError,
        maxCountError,
        innerErrorText,
        textStyle,
        hasLabel
    ) { animatedIndicatorThickness,
        animatedIndicatorColor,
        animatedLabelProgress,
        animatedLabelFontSize,
        animatedLabelColor,
        animatedPlaceholderOpacity,
        animatedPlaceholderColor,
        animatedTextFieldContentOpacity,
        animatedCounterColor,
        animatedHelperOpacity,
        animatedErrorMessageOpacity ->
        val label: (@Composable () -> Unit)? = if (labelText != null) {
            {
                // The animated label size arrives as a plain float and is applied in sp, keeping
                // the rest of textStyle.
                Text(
                    text = labelText,
                    modifier = Modifier,
                    color = animatedLabelColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle.copy(fontSize = TextUnit(animatedLabelFontSize, TextUnitType.Sp))
                )
            }
        } else null
        // The placeholder fades through its animated opacity and wraps to the field's maxLines.
        val placeholder: (@Composable () -> Unit)? = if (placeholderText != null) {
            {
                Text(
                    text = placeholderText,
                    modifier = Modifier.alpha(animatedPlaceholderOpacity),
                    color = animatedPlaceholderColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = textStyle
                )
            }
        } else null
        // Prefix and suffix colors depend only on enabled and are not animated.
        val prefix: (@Composable () -> Unit)? = if (prefixText != null) {
            {
                Text(
                    text = prefixText,
                    color = colors.prefixColor(enabled),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
                )
            }
        } else null
        val suffix: (@Composable () -> Unit)? = if (suffixText != null) {
            {
                Text(
                    text = suffixText,
                    color = colors.suffixColor(enabled),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
                )
            }
        } else null
        // A non-null helperText creates this slot even when it is empty, unlike the error message
        // below.
        val helper: (@Composable () -> Unit)? = if (helperText != null) {
            {
                Text(
                    text = helperText,
                    modifier = Modifier.alpha(animatedHelperOpacity),
                    color = colors.helperColor(enabled),
                    style = AppTheme.typography.caption
                )
            }
        } else null
        // An empty errorText counts as absent, so no error slot is created for it.
        val errorMessage: (@Composable () -> Unit)? = if (!errorText.isNullOrEmpty()) {
            {
                Text(
                    text = errorText,
                    modifier = Modifier.alpha(animatedErrorMessageOpacity),
                    color = colors.errorMessageColor(),
                    style = AppTheme.typography.caption
                )
            }
        } else null
        // The requester is attached to the field through the modifier chain below, and focus
        // events use it.
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        // NONE adds no drawing, so the row keeps only its size and padding.
        val decorBox = when (decorationType) {
            DecorationType.FILLED -> Modifier.drawAppTextFieldFilledBox(
                backgroundColor = colors.backgroundColor(enabled),
                backgroundShape = shape,
                indicatorColor = animatedIndicatorColor,
                indicatorThickness = animatedIndicatorThickness
            )
            DecorationType.OUTLINED -> Modifier.drawAppTextFieldOutlinedBox(
                shape = shape,
                backgroundColor = colors.backgroundColor(enabled),
                indicatorColor = animatedIndicatorColor,
                indicatorThickness = animatedIndicatorThickness
            )
            DecorationType.SIMPLE -> Modifier.drawAppTextFieldSimpleBox(
                indicatorColor = animatedIndicatorColor,
                indicatorThickness = animatedIndicatorThickness
            )
            DecorationType.NONE -> Modifier
        }
        // A read-only field reports taps through its press interactions.
        if (readOnly && onClick != null) {
            val interaction = interactionSource.interactions.collectAsState(
                initial = PressInteraction.Cancel(
                    PressInteraction.Press(
                        Offset.Zero
                    )
                )
            )
            if (interaction.value is PressInteraction.Release) {
                onClick()
                interactionSource.tryEmit(
                    PressInteraction.Cancel(
                        PressInteraction.Press(
                            Offset.Zero
                        )
                    )
                )
            }
        }
        // The caller's modifier comes first in the chain. The field can take focus only when it is
        // enabled, editable and focusable, so a read-only field never receives focus here.
        val clickableModifier =
            modifier
                .focusable(enabled = enabled && !readOnly && focusable)
                .focusRequester(focusRequester)
                .onFocusChanged { event ->
                    if (event.isFocused) {
                        // With END, gaining focus puts the cursor after the last character; any
                        // other behaviour leaves the selection as it was. The write is launched
                        // from the scope rather than done inside the focus callback.
                        scope.launch {
                            when (selectionOnFocusBehaviour) {
                                SelectionOnFocusBehaviour.END -> {
                                    textFieldValueState.value = textFieldValueState.value.copy(
                                        selection = TextRange(
                                            index = textFieldValueState.value.text.length
                                        )
                                    )
                                }

                                else -> Unit
                            }
                        }
                    }
                }
                .onFocusEvent { focusState ->
                    if (focusState.isFocused) {
                        scope.launch {
                            // Waits RELOCATION_DELAY before asking the enclosing scrollable
                            // containers to bring the field into view.
                            delay(RELOCATION_DELAY)
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                }
                .fillMaxWidth()
                .bringIntoViewRequester(bringIntoViewRequester)

        // The cursor color follows hasError, so rejected input also tints the cursor during the
        // error flash.
        BasicTextField(
            value = textFieldValueState.value,
            onValueChange = onValueChanged,
            modifier = clickableModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle.copy(
                color = colors.textColor(enabled)
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            onTextLayout = onTextLayout,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor(hasError.value)),
            decorationBox = { innerTextField ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // A non-focusable field cannot use the press-interaction path, so taps
                    // anywhere on the decorated row call onClick directly.
                    val pointerModifier =
                        if (!focusable) {
                            Modifier
                                .pointerInput(Unit) {
                                    detectTapGestures(onTap = { onClick?.invoke() })
                                }
                        } else {
                            Modifier
                        }
                    // The decoration is drawn behind the whole row, leading and trailing boxes
                    // included. The start padding depends on whether a leading box is present.
                    Row(
                        modifier = Modifier
                            .defaultMinSize(
                                minWidth = dimensions.minWidth(),
                                minHeight = dimensions.minHeight()
                            )
                            .fillMaxWidth()
                            .then(decorBox)
                            .then(pointerModifier)
                            .padding(
                                start = dimensions.startPadding(leadingBox != null),
                                end = dimensions.endPadding()
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        leadingBox?.let {
                            // The leading box is as tall as the minimum height and pinned to the
                            // top, so it stays next to the first line when the field grows.
                            Box(
                                modifier = Modifier
                                    .height(dimensions.minHeight())
                                    .align(Alignment.Top),
                                contentAlignment = Alignment.Center
                            ) {
                                it()
                            }
                            // A fixed gap separates the leading box from the text area.
                            Spacer(modifier = Modifier.width(dimensions.leadingBoxOffset()))
                        }
                        // The weighted text area takes all the width left by the side boxes, and
                        // the layout receives the label progress and content opacity to position
                        // and fade the slots.
                        BaseAppTextFieldBoxLayout(
                            Modifier
                                .padding(vertical = dimensions.verticalPadding())
                                .weight(1f),
                            dimensions,
                            visibleLines,
                            textStyle,
                            animatedLabelProgress,
                            animatedTextFieldContentOpacity,
                            label,
                            placeholder,
                            prefix,
                            beforeTextBox,
                            afterTextBox,
                            suffix
                        ) {
                            // IntrinsicSize.Min sizes the inner field to its content, and a small
                            // spacer after it keeps the cursor from touching whatever follows.
                            Row(modifier = Modifier.width(IntrinsicSize.Min)) {
                                innerTextField()
                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp2))
                            }
                        }
                        trailingBox?.let {
                            Spacer(modifier = Modifier.width(dimensions.trailingBoxOffset()))
                            // The trailing box mirrors the leading one but is pinned to the bottom
                            // of the row.
                            Box(
                                modifier = Modifier
                                    .height(dimensions.minHeight())
                                    .align(Alignment.Bottom),
                                contentAlignment = Alignment.Center
                            ) {
                                it()
                            }
                        }
                    }
                    // The row under the field shows when either always-visible flag is set, when
                    // an error message exists during an error, or while focused with a helper or
                    // counter. For example, an unfocused field with only a helper and no error
                    // stays hidden.
                    val isHelperErrorCounterBlockVisible = helperAlwaysVisible ||
                            counterAlwaysVisible ||
                            (errorMessage != null && hasError.value) ||
                            (currentComponentState in arrayOf(
                                AppTextFieldState.FocusedEmpty,
                                AppTextFieldState.FocusedNotEmpty
                            ) && (helper != null || counterMaxSymbols > 0))
                    if (isHelperErrorCounterBlockVisible) {
                        Spacer(modifier = Modifier.height(dimensions.helperCounterPadding()))
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // Left-to-right puts the message area first and the counter after it.
                            // The other direction puts the counter first and right-aligns the
                            // message.
                            if (helperCounterDirection == LayoutDirection.Ltr) {
                                Box(modifier = Modifier.weight(1f)) {
                                    // During an error an existing error message takes the place of
                                    // the helper, and the helper shows only when no error message
                                    // is displayed.
                                    if (hasError.value) {
                                        errorMessage?.invoke()
                                    }
                                    if ((helperAlwaysVisible || helper != null) &&
                                        !(hasError.value && errorMessage != null)
                                    ) {
                                        helper?.invoke()
                                    }
                                }
                                // The counter needs a positive maximum and then either
                                // counterAlwaysVisible or focus. It shows the stored text length
                                // over the maximum, for example "7/20", ignoring any visual
                                // transformation.
                                if (counterMaxSymbols > 0 && (counterAlwaysVisible ||
                                            currentComponentState == AppTextFieldState.FocusedEmpty ||
                                            currentComponentState == AppTextFieldState.FocusedNotEmpty)
                                ) {
                                    Spacer(modifier = Modifier.width(dimensions.helperCounterOffset()))
                                    Text(
                                        text = "${textFieldValueState.value.text.length}/$counterMaxSymbols",
                                        color = animatedCounterColor,
                                        style = AppTheme.typography.caption
                                    )
                                }
                            } else {
                                // Same counter rule as the left-to-right branch, with the spacer
                                // moved after the text.
                                if (counterMaxSymbols > 0 && (counterAlwaysVisible ||
                                            currentComponentState == AppTextFieldState.FocusedEmpty ||
                                            currentComponentState == AppTextFieldState.FocusedNotEmpty)
                                ) {
                                    Text(
                                        text = "${textFieldValueState.value.text.length}/$counterMaxSymbols",
                                        color = animatedCounterColor,
                                        style = AppTheme.typography.caption
                                    )
                                    Spacer(modifier = Modifier.width(dimensions.helperCounterOffset()))
                                }
                                // The helper and error priority here matches the left-to-right
                                // branch.
                                Box(
                                    modifier = Modifier.weight(1f),
                                    contentAlignment = Alignment.CenterEnd
                                ) {
                                    if (hasError.value) {
                                        errorMessage?.invoke()
                                    }
                                    if ((helperAlwaysVisible || helper != null) &&
                                        !(hasError.value && errorMessage != null)
                                    ) {
                                        helper?.invoke()
                                    }
                                }
                            }
                        }
                        // The matching spacer below keeps equal padding above and below the helper
                        // row.
                        Spacer(modifier = Modifier.height(dimensions.helperCounterPadding()))
                    }
                }
            }
        )
    }
}

/**
 * Length of the error flash after rejected input, in milliseconds.
 */
private const val ERROR_INPUT_DELAY = 300L

/**
 * Milliseconds to wait after focus before bringing the field into view.
 */
private const val RELOCATION_DELAY = 300L

/**
 * Fills the shape, then draws a line across the bottom edge whose centre sits half a stroke above
 * the bottom, so the whole stroke stays inside. For example, a 56 px height and 2 px thickness
 * give y = 55, and the stroke covers 54 to 56.
 */
private fun Modifier.drawAppTextFieldFilledBox(
    backgroundColor: Color,
    backgroundShape: Shape,
    indicatorColor: Color,
    indicatorThickness: Dp
) = drawBehind {
    val backgroundShapeOutline =
        backgroundShape.createOutline(size, layoutDirection, this)

    drawOutline(backgroundShapeOutline, backgroundColor, style = Fill)

    val yOffset = size.height - indicatorThickness.toPx() / 2
    drawLine(
        indicatorColor,
        Offset(0f, yOffset),
        Offset(size.width, yOffset),
        indicatorThickness.toPx()
    )
}

/**
 * Fills the shape, then strokes its outline with the canvas inset by half the stroke width on
 * every side. With a 2 px stroke the outline is inset by 1 px and the stroke spans 0 to 2 px from
 * each edge.
 */
private fun Modifier.drawAppTextFieldOutlinedBox(
    shape: Shape,
    backgroundColor: Color,
    indicatorColor: Color,
    indicatorThickness: Dp
) = drawBehind {
    val shapeOutline = shape.createOutline(size, layoutDirection, this)
    drawOutline(shapeOutline, backgroundColor, style = Fill)

    // Inset by half the stroke width so the border stays inside the bounds
    val horizontalCorrection = indicatorThickness.toPx() / 2
    val verticalCorrection = indicatorThickness.toPx() / 2
    drawContext.transform.inset(
        horizontalCorrection, verticalCorrection, horizontalCorrection, verticalCorrection
    )
    // finally undoes the inset even if drawing throws, so later drawing in this scope is not
    // shifted.
    try {
        // The outline is created again because size now reports the inset bounds, which are
        // smaller than the filled shape.
        val outlineOutline = shape.createOutline(size, layoutDirection, this)
        drawOutline(
            outlineOutline, indicatorColor,
            style = Stroke(indicatorThickness.toPx())
        )
    } finally {
        drawContext.transform.inset(
            -horizontalCorrection, -verticalCorrection, -horizontalCorrection,
            -verticalCorrection
        )
    }
}

/**
 * Draws only the bottom indicator line, placed as in the filled box, with no background.
 */
private fun Modifier.drawAppTextFieldSimpleBox(
    indicatorColor: Color,
    indicatorThickness: Dp
) = drawBehind {
    val yOffset = size.height - indicatorThickness.toPx() / 2
    drawLine(
        indicatorColor,
        Offset(0f, yOffset),
        Offset(size.width, yOffset),
        indicatorThickness.toPx()
    )
}

/**
 * All three variants share one string state, so typing in any of them updates the others.
 */
@Preview
@Composable
private fun AppTextFieldsPreview() {
    AppTheme {
        val (value, setValue) = remember { mutableStateOf("") }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            AppOutlinedTextField(
                value = value,
                onValueChange = setValue,
                placeholder = { Text("This is previews placeholder") }
            )

            AppFilledTextField(
                value = value,
                onValueChange = setValue,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("This is also previews placeholder") }
            )

            AppSimpleTextField(
                value = value,
                onValueChange = setValue,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("This is particular simpleWithoutPadding placeholder") }
            )
        }
    }
}
