/*
 * Draws the frame around a Compose text field: an optional label on top, then a placeholder
 * layered under the editable text, with optional leading and trailing slots beside it. Decoration
 * reads the field's text and three State objects (focus, error, placeholder alpha), so any change
 * to them recomposes the frame. Every color follows one rule: disabled wins, then error, then the
 * normal color. The label and both side slots depend on whether the text is blank, while the
 * placeholder stays composed and is hidden only through its alpha.
 */
package ru.x5.una.ui.components.v2.textField

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Focus, error and placeholder alpha arrive as State rather than plain values, so reading them
 * inside Decoration subscribes to later changes instead of freezing the value seen at
 * construction.
 */
internal class UnaDefaultTextFieldDecorator(
    private val label: AnnotatedString?,
    private val textAlign: TextAlign,
    private val textFieldState: TextFieldState,
    private val animateLabel: Boolean,
    private val focusState: State<Boolean>,
    private val enabled: Boolean,
    private val colors: UnaTextFieldColors,
    private val errorState: State<Boolean>,
    private val placeholderFocused: AnnotatedString?,
    private val placeholder: AnnotatedString?,
    private val lineLimits: TextFieldLineLimits,
    private val textStyle: TextStyle,
    private val placeholderAlphaState: State<Float>,
    private val beforeTextContent: (@Composable RowScope.() -> Unit)?,
    private val textHeight: Dp,
    private val afterTextContent: (@Composable RowScope.() -> Unit)?,
) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        // IntrinsicSize.Max sizes the column to its widest child's maximum intrinsic width, so the
        // label and the input row line up on one shared width.
        Column(
            modifier = Modifier.width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // With a null label nothing is composed and no vertical space is reserved above the
            // input.
            label?.let {
                // Shown when the text is non-blank, or when focused with animateLabel on; an empty
                // focused field with animateLabel off keeps the label hidden. Text of only spaces
                // counts as empty here.
                AnimatedVisibility(
                    visible = textFieldState.text.isNotBlank() ||
                            (focusState.value && animateLabel),
                    modifier = Modifier.align(
                        when (textAlign) {
                            // End and Right both map to Alignment.End; Left, Start, Justify and
                            // any other value fall to Start.
                            TextAlign.End, TextAlign.Right -> Alignment.End
                            TextAlign.Center -> Alignment.CenterHorizontally
                            else -> Alignment.Start
                        }
                    )
                ) {
                    // The label is always one ellipsized line in bodySmall, whatever textStyle the
                    // field uses. A field that is both disabled and in error gets
                    // disabledLabelColor, because the enabled check comes first.
                    Text(
                        it,
                        modifier = Modifier,
                        color = if (enabled)
                            if (errorState.value)
                                colors.errorLabelColor
                            else
                                colors.labelColor
                        else
                            colors.disabledLabelColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = UnaThemeV2.typography.bodySmall,
                    )
                }
            }
            // Children stack at top-start in order, so the placeholder is drawn first and the
            // input row sits on top of it.
            Box(contentAlignment = Alignment.TopStart) {

                // Focus chooses which placeholder to use; if the chosen one is null, no
                // placeholder shows, even when the other one is set.
                if (focusState.value) {
                    placeholderFocused?.let {
                        // The placeholder copies the field's line limits so it takes the same
                        // height as the input. For example, MultiLine with minHeightInLines 2 and
                        // maxHeightInLines 5 reserves two lines and ellipsizes after five, while
                        // SingleLine gives 1 and 1.
                        val minLines = when (lineLimits) {
                            is TextFieldLineLimits.MultiLine -> lineLimits.minHeightInLines
                            is TextFieldLineLimits.SingleLine -> 1
                        }
                        val maxLines = when (lineLimits) {
                            is TextFieldLineLimits.MultiLine -> lineLimits.maxHeightInLines
                            is TextFieldLineLimits.SingleLine -> 1
                        }

                        // Using the field's textStyle makes the hint's font and line height match
                        // the typed text it sits under.
                        Text(
                            it,
                            modifier = Modifier.alpha(placeholderAlphaState.value),
                            color = if (enabled)
                                if (errorState.value)
                                    colors.errorPlaceholderColor
                                else
                                    colors.placeholderColor
                            else
                                colors.disabledPlaceholderColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = maxLines,
                            minLines = minLines,
                            style = textStyle,
                        )
                    }
                } else {
                    // Mirrors the focused branch with the unfocused placeholder; the two branches
                    // must be changed together to stay consistent.
                    placeholder?.let {
                        val minLines = when (lineLimits) {
                            is TextFieldLineLimits.MultiLine -> lineLimits.minHeightInLines
                            is TextFieldLineLimits.SingleLine -> 1
                        }
                        val maxLines = when (lineLimits) {
                            is TextFieldLineLimits.MultiLine -> lineLimits.maxHeightInLines
                            is TextFieldLineLimits.SingleLine -> 1
                        }

                        Text(
                            it,
                            modifier = Modifier.alpha(placeholderAlphaState.value),
                            color = if (enabled)
                                if (errorState.value)
                                    colors.errorPlaceholderColor
                                else
                                    colors.placeholderColor
                            else
                                colors.disabledPlaceholderColor,

                            overflow = TextOverflow.Ellipsis,
                            maxLines = maxLines,
                            minLines = minLines,
                            style = textStyle,
                        )
                    }
                }

                // Top alignment keeps the side slots level with the first line when multi-line
                // text grows downward.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Leading and trailing content both need non-blank text, so a single space
                    // shows neither.
                    beforeTextContent?.let {
                        // The Spacer is placed after the leading content so the gap falls between
                        // it and the text.
                        if (textFieldState.text.isNotBlank()) {
                            // Content inside the slot that reads LocalContentColor picks up the
                            // state color without taking a color parameter.
                            CompositionLocalProvider(
                                LocalContentColor provides
                                        if (enabled)
                                            if (errorState.value)
                                                colors.errorBeforeTextContentColor
                                            else
                                                colors.beforeTextContentColor
                                        else
                                            colors.disabledBeforeTextContentColor,
                                content = {
                                    it()
                                    Spacer(Modifier.width(UnaDefaultTextFieldContentHorizontalPadding))
                                }
                            )
                        }
                    }
                    // defaultMinSize keeps the input area at least textHeight in both directions
                    // even when empty. weight with fill = false lets it take at most the space the
                    // side slots leave, but shrink to its content, so trailing content follows the
                    // text rather than being pushed to the far edge. The 2 dp end padding
                    // separates it from that content.
                    Box(
                        modifier = Modifier
                            .defaultMinSize(
                                minWidth = textHeight,
                                minHeight = textHeight,
                            )
                            .weight(1f, fill = false)
                            .padding(
                                end = 2.dp,
                            ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The normal content color is provided around the input only, so anything
                        // in innerTextField that reads LocalContentColor follows the same
                        // disabled, error, normal order.
                        CompositionLocalProvider(
                            LocalContentColor provides
                                    if (enabled)
                                        if (errorState.value)
                                            colors.errorContentColor
                                        else
                                            colors.contentColor
                                    else
                                        colors.disabledContentColor
                        ) {
                            innerTextField()
                        }
                    }
                    afterTextContent?.let {
                        // This is the same blank check as the leading slot, written as a negation.
                        // Here the Spacer comes before the content so the gap again sits next to
                        // the text.
                        if (!textFieldState.text.isBlank()) {
                            CompositionLocalProvider(
                                LocalContentColor provides
                                        if (enabled)
                                            if (errorState.value)
                                                colors.errorAfterTextContentColor
                                            else
                                                colors.afterTextContentColor
                                        else
                                            colors.disabledAfterTextContentColor,
                                content = {
                                    Spacer(Modifier.width(UnaDefaultTextFieldContentHorizontalPadding))
                                    it()
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
