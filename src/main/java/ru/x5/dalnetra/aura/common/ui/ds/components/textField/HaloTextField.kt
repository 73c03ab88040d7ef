package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * HALO design system text field composable.
 *
 * @param text The input text to be shown and used as [TextFieldState.text].
 * @param onTextChange The callback that is triggered when the input service updates [TextFieldState.text].
 * The updated text comes as a parameter of the callback.
 * @param modifier the [Modifier] to apply to this layout node.
 * @param state the [HaloTextFieldState] to apply.
 * @param label the optional label to be displayed above the input.
 * @param hint the optional hint, assistive or error message to be displayed under the input.
 * @param leadingIcon the optional leading icon displayed within the field,
 * it is placed before the [leadingText] and/or input text and serves as a visual cue or indicator for the field.
 * @param leadingText the optional leading text displayed within the field,
 * it is placed before the input text and serves as a textual cue or indicator for the field.
 * @param placeholder the optional placeholder to be displayed when the input text is empty.
 * @param trailingText the optional trailing text displayed within the field,
 * it is placed after the input text and serves as a textual cue or indicator for the field.
 * @param trailingIcon the optional trailing icon displayed within the field,
 * it is placed after the input text and/or [trailingText] and serves as a visual cue or indicator for the field.
 * @param lineLimits whether the text field should scroll horizontally if the input exceeds the field bounds,
 * or it should scroll vertically. The default is a single-line text field.
 * @param inputTransformation An [InputTransformation] that will be used to modify the contents
 * of the field before the modified state is applied. Transform the input to filter or automatically complete
 * input in real time. If not provided, the the user's input will be emitted to
 * [onTextChange] unmodified.
 * @param outputTransformation An [OutputTransformation] that will be used to transform the text when
 * it is displayed.
 * @param keyboardOptions software keyboard options that contains configurations such as
 * [KeyboardType] and [ImeAction]. These are only hints for the IME and the input service may not
 * respect the supplied [keyboardOptions].
 * @param onKeyboardActionButtonClick called when an IME action button is clicked.
 * @param colors a bunch of default colors for all states.
 * @param scrollState the scroll state used by this text field. This scroll state can be used to
 * read the scroll position or scroll content by calling [ScrollState.scrollTo] or
 * [ScrollState.animateScrollTo]. If you update the TextField text directly and want to move the
 * cursor, query [TextLayoutResult.getCursorRect] to get an up-to-date cursor rectangle. Once you get
 * the cursor rectangle, you can call [ScrollState.animateScrollTo] to bring the cursor rectangle on
 * screen.
 * @param interactionSource a hoisted [MutableInteractionSource] for observing and
 * emitting [Interaction]s for this text field. You can use this to change the text field's
 * appearance or preview the text field in different states.
 */
@Composable
fun HaloTextField(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    state: HaloTextFieldState = HaloTextFieldState.DEFAULT,
    label: @Composable (() -> Unit)? = null,
    hint: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (RowScope.() -> Unit)? = null,
    leadingText: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingText: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = null,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    inputTransformation: InputTransformation? = null,
    outputTransformation: OutputTransformation? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardActionButtonClick: KeyboardActionHandler? = null,
    colors: HaloTextFieldColors = HaloTextFieldDefaults.colors(),
    scrollState: ScrollState = rememberScrollState(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The text is only read as the starting value. Later changes to the text parameter reach the
    // field through the effect below.
    val textFieldState = rememberTextFieldState(text)
    LaunchedEffect(text) {
        // Parent text is written back only when it differs from the field's contents. When the
        // parent echoes back the text it just got from onTextChange, the comparison is equal, so
        // the cursor is not jumped to the end mid-edit and the update loop stops.
        if (text != textFieldState.text.toString()) textFieldState.setTextAndPlaceCursorAtEnd(text)
    }
    // snapshotFlow emits the current text as soon as it is collected. Every later edit, whether
    // typed or written by the effect above, is passed to the latest onTextChange. collectLatest
    // drops a pending value if a newer one arrives first.
    val currentOnTextChange by rememberUpdatedState(onTextChange)
    LaunchedEffect(textFieldState) {
        snapshotFlow { textFieldState.text.toString() }
            .drop(1) // initial synced text set
            .collectLatest {
                currentOnTextChange(it)
            }
    }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Only DISABLED turns the field off. NON_MODIFIABLE keeps it enabled but read-only, so it can
    // still take focus and its text can still be selected.
    val enabled = state != HaloTextFieldState.DISABLED
    val readOnly = state == HaloTextFieldState.NON_MODIFIABLE
    val textStyle = HaloTheme.typography.bodyLarge
    val cursorBrush = SolidColor(colors.cursor)
    // Decoration reads textFieldState.text, so it recomposes on every edit. This keeps the
    // placeholder in step, and it is passed only while the text is empty.
    val decorator = object : TextFieldDecorator {
        @Composable
        override fun Decoration(innerTextField: @Composable () -> Unit) {
            ClickableDecorationAroundTextField(
                state = state,
                colors = colors,
                focused = isFocused,
                inputTextField = innerTextField,
                leadingIcon = leadingIcon,
                leadingText = leadingText,
                placeholder = if (textFieldState.text.isEmpty()) placeholder else null,
                trailingText = trailingText,
                trailingIcon = trailingIcon,
                label = label,
                hint = hint,
            )
        }
    }

    BasicTextField(
        state = textFieldState,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        inputTransformation = inputTransformation,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardActionButtonClick,
        lineLimits = lineLimits,
        onTextLayout = null,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        outputTransformation = outputTransformation,
        decorator = decorator,
        scrollState = scrollState,
    )
}

@Composable
internal fun ClickableDecorationAroundTextField(
    state: HaloTextFieldState,
    colors: HaloTextFieldColors,
    focused: Boolean,
    inputTextField: @Composable () -> Unit,
    leadingIcon: @Composable (RowScope.() -> Unit)?,
    leadingText: @Composable (() -> Unit)?,
    placeholder: @Composable (() -> Unit)?,
    trailingText: @Composable (() -> Unit)?,
    trailingIcon: @Composable (RowScope.() -> Unit)?,
    label: @Composable (() -> Unit)?,
    hint: @Composable (() -> Unit)?,
) {
    val shape = HaloTheme.shapes.large
    val shadowShape = HaloTheme.shapes.xLarge
    // The colour whens for container and hint list every state with no else branch. A new
    // HaloTextFieldState value therefore fails to compile here until it is given colours.
    val containerColor by animateColorAsState(
        targetValue = when (state) {
            HaloTextFieldState.DEFAULT, HaloTextFieldState.ERROR
            -> colors.container
            HaloTextFieldState.NON_MODIFIABLE -> colors.nonModifiableContainer
            HaloTextFieldState.DISABLED -> colors.disabledContainer
        },
    )
    // ERROR and NON_MODIFIABLE borders ignore focus. Only DEFAULT and DISABLED switch between the
    // focused and plain border colours.
    val borderColor by animateColorAsState(
        targetValue = when (state) {
            HaloTextFieldState.ERROR -> colors.errorContainerBorder
            HaloTextFieldState.NON_MODIFIABLE -> colors.nonModifiableContainerBorder
            else -> if (focused) colors.focusedContainerBorder else colors.containerBorder
        },
    )
    val labelColor by animateColorAsState(
        targetValue = when (state) {
            HaloTextFieldState.DISABLED -> colors.disabledLabelAndHint
            else -> colors.labelAndHint
        },
    )
    val hintColor by animateColorAsState(
        targetValue = when (state) {
            HaloTextFieldState.DEFAULT, HaloTextFieldState.NON_MODIFIABLE
            -> colors.labelAndHint
            HaloTextFieldState.ERROR -> colors.errorHint
            HaloTextFieldState.DISABLED -> colors.disabledLabelAndHint
        },
    )
    // The error shadow shows even when the field is not focused. Any shadow colour with alpha
    // below 1 is used exactly as given, and with no error or focus the shadow is transparent.
    val shadowColor by animateColorAsState(
        targetValue = when {
            state == HaloTextFieldState.ERROR -> colors.errorFocusedContainerShadow.let {
                // fully opaque shadow colors are drawn at 20% opacity
                if (it.alpha == 1f) it.copy(alpha = 0.2f) else it
            }
            focused -> colors.focusedContainerShadow.let {
                // fully opaque shadow colors are drawn at 20% opacity
                if (it.alpha == 1f) it.copy(alpha = 0.2f) else it
            }
            else -> Color.Transparent
        },
    )
    // IntrinsicSize.Max sizes the column to its widest child, so the label, the field and the hint
    // share one width.
    Column(
        modifier = Modifier.width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodySmall,
            LocalContentColor provides labelColor,
        ) {
            label?.invoke()
        }
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodyLarge,
        ) {
            // Draws a shadow outline that extends beyond the field bounds
            val buildDrawCache: CacheDrawScope.() -> DrawResult = {
                val indicatorShadowSizePx = 4.dp.toPx()
                val indicatorShadowOutline = shadowShape.createOutline(
                    size = Size(size.width + indicatorShadowSizePx * 2, size.height + 2 * indicatorShadowSizePx),
                    layoutDirection = layoutDirection,
                    density = this,
                )
                onDrawBehind {
                    // This shift moves the outline's origin 4dp up and left of the field, so the
                    // extra size spreads equally on all sides.
                    drawContext.transform.translate(-indicatorShadowSizePx, -indicatorShadowSizePx)
                    try {
                        drawOutline(indicatorShadowOutline, shadowColor)
                    } finally {
                        drawContext.transform.translate(indicatorShadowSizePx, indicatorShadowSizePx)
                    }
                }
            }
            // The shadow modifier comes first in the chain, so it paints before, and therefore
            // behind, the border and the container fill.
            Surface(
                modifier = Modifier
                    .drawWithCache(buildDrawCache)
                    .border(
                        width = if (state == HaloTextFieldState.NON_MODIFIABLE) 2.dp else 1.dp,
                        color = borderColor,
                        shape = shape,
                    ),
                shape = shape,
                color = containerColor,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Icons and leading/trailing text take their colours from separate locals.
                    // Content that sets no colour of its own picks these up.
                    CompositionLocalProvider(LocalContentColor provides colors.leadingTrailingIcon) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            leadingIcon?.invoke(this)
                        }
                    }
                    CompositionLocalProvider(LocalContentColor provides colors.leadingTrailingText) {
                        leadingText?.invoke()
                    }
                    // weight(1f) gives the input all width left after the icons and texts. The
                    // 88dp minimum keeps it from collapsing when they are wide.
                    Box(
                        modifier = Modifier.defaultMinSize(minWidth = 88.dp).weight(1f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The placeholder is placed first in the Box, so the input and its cursor
                        // draw on top of it at the same top-start corner.
                        CompositionLocalProvider(LocalContentColor provides colors.placeholder) {
                            placeholder?.invoke()
                        }
                        CompositionLocalProvider(LocalContentColor provides colors.input) {
                            inputTextField()
                        }
                    }
                    CompositionLocalProvider(LocalContentColor provides colors.leadingTrailingText) {
                        trailingText?.invoke()
                    }
                    CompositionLocalProvider(LocalContentColor provides colors.leadingTrailingIcon) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            trailingIcon?.invoke(this)
                        }
                    }
                }
            }
        }
        // The hint colour follows the state, so error text set here turns to the error colour
        // without the caller styling it.
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodySmall,
            LocalContentColor provides hintColor,
        ) {
            hint?.invoke()
        }
    }
}

@Composable
private fun HaloTextFieldPreview()
{
    HaloThemeLightBackgroundFlowColumnPreview(
        externalPadding = HaloTheme.spacings.m4,
        internalPadding = HaloTheme.spacings.m4
    ) {
        HaloTextField(
            text = "",
            onTextChange = {},

        )
        HaloTextField(
            text = "",
            onTextChange = {},
            hint = {Text("HelperText")},
        )
    }
}
