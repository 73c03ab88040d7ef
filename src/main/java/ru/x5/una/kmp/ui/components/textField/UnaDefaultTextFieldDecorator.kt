/*
 * Lays out a text field's decoration as a vertical stack: an optional label, then a placeholder
 * area, then a row holding the editable text between optional leading and trailing slots. Every
 * colour is chosen the same way. A disabled field takes the disabled colour whatever the error
 * state. An enabled field takes the error colour when fieldError is true and the normal colour
 * otherwise. Focus, error and placeholder alpha come in as State objects and are read inside
 * Decoration, so the decoration recomposes when they change.
 */
package ru.x5.una.kmp.ui.components.textField

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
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
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Implements TextFieldDecorator, so the text field calls Decoration and passes in its own editable
 * text composable for placement.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class UnaDefaultTextFieldDecorator(
    private val label: AnnotatedString?,
    private val textAlign: TextAlign,
    private val textFieldState: TextFieldState,
    private val animateLabel: Boolean,
    private val isFocused: State<Boolean>,
    private val enabled: Boolean,
    private val colors: UnaTextFieldColors,
    private val fieldError: State<Boolean>,
    private val placeholderFocused: AnnotatedString?,
    private val placeholder: AnnotatedString?,
    private val lineLimits: TextFieldLineLimits,
    private val textStyle: TextStyle,
    private val placeholderAlphaAnimated: State<Float>,
    private val beforeTextContent: (@Composable RowScope.() -> Unit)?,
    private val textHeight: Dp,
    private val afterTextContent:  (@Composable RowScope.() -> Unit)?
) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        // IntrinsicSize.Max makes the column as wide as the widest of its children's maximum
        // intrinsic widths, so the label, placeholder and text row share one width.
        Column(
            modifier = Modifier.width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Center
        ) {
            if (label != null) {
                // Shown when the text is not blank, or when the field is focused and animateLabel
                // is true. For example, an empty field that is focused with animateLabel false
                // keeps the label hidden.
                AnimatedVisibility(
                    modifier = Modifier.align(
                        when {
                            // Right is grouped with End and Center gets its own case. Every other
                            // value, including Start, Left and Justify, falls through to
                            // Alignment.Start.
                            textAlign == TextAlign.End || textAlign == TextAlign.Right -> Alignment.End
                            textAlign == TextAlign.Center -> Alignment.CenterHorizontally
                            else -> Alignment.Start
                        }
                    ),
                    visible = textFieldState.text.isNotBlank() || (isFocused.value && animateLabel)
                ) {
                    // The label is limited to one line with an ellipsis and always uses the
                    // theme's bodySmall style rather than textStyle.
                    Text(
                        text = label,
                        color = if (enabled) {
                            if (fieldError.value) colors.errorLabelColor else colors.labelColor
                        } else colors.disabledLabelColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = UnaTheme.typography.bodySmall
                    )
                }
            }
            // The placeholder box sits in the column above the text row, not over it. It does not
            // depend on whether text has been entered; only placeholderAlphaAnimated changes how
            // visible it is.
            Box {
                // When focused, only placeholderFocused is considered. If it is null, nothing is
                // drawn and the unfocused placeholder is not used as a fallback.
                if (isFocused.value) {
                    if (placeholderFocused != null) {
                        // SingleLine pins the placeholder to exactly one line. For
                        // MultiLine(minHeightInLines = 2, maxHeightInLines = 5), the placeholder
                        // takes at least 2 lines and at most 5, so its height follows the field's
                        // line limits.
                        val minLines = when(lineLimits) {
                            is TextFieldLineLimits.SingleLine -> 1
                            is TextFieldLineLimits.MultiLine -> lineLimits.minHeightInLines
                        }
                        val maxLines = when(lineLimits) {
                            is TextFieldLineLimits.SingleLine -> 1
                            is TextFieldLineLimits.MultiLine -> lineLimits.maxHeightInLines
                        }
                        // The placeholder is drawn with textStyle, so it matches the entered
                        // text's font, while its colour comes from the placeholder colour set.
                        Text(
                            modifier = Modifier.alpha(placeholderAlphaAnimated.value),
                            text = placeholderFocused,
                            color = if (enabled) {
                                if (fieldError.value) colors.errorPlaceholderColor else colors.placeholderColor
                            } else colors.disabledPlaceholderColor,
                            overflow = TextOverflow.Ellipsis,
                            style = textStyle,
                            minLines = minLines,
                            maxLines = maxLines
                        )
                    }
                } else {
                    // The unfocused branch mirrors the focused one, with placeholder in place of
                    // placeholderFocused and the same null handling.
                    if (placeholder != null) {
                        val minLines = when(lineLimits) {
                            is TextFieldLineLimits.SingleLine -> 1
                            is TextFieldLineLimits.MultiLine -> lineLimits.minHeightInLines
                        }
                        val maxLines = when(lineLimits) {
                            is TextFieldLineLimits.SingleLine -> 1
                            is TextFieldLineLimits.MultiLine -> lineLimits.maxHeightInLines
                        }
                        Text(
                            modifier = Modifier.alpha(placeholderAlphaAnimated.value),
                            text = placeholder,
                            color = if (enabled) {
                                if (fieldError.value) colors.errorPlaceholderColor else colors.placeholderColor
                            } else colors.disabledPlaceholderColor,
                            overflow = TextOverflow.Ellipsis,
                            style = textStyle,
                            minLines = minLines,
                            maxLines = maxLines
                        )
                    }
                }
            }


            // Top alignment keeps the leading and trailing slots level with the first line when
            // the text spans several lines.
            Row(
                verticalAlignment = Alignment.Top
            ) {
                if (beforeTextContent != null) {
                    // This checks isNotBlank like the after-slot, so whitespace-only text
                    // shows neither slot.
                    if (textFieldState.text.isNotBlank()) {
                        // LocalContentColor is provided only around the slot, so icons or text
                        // inside it that read the local content colour pick up the leading-slot
                        // colour.
                        CompositionLocalProvider(
                            LocalContentColor provides if (enabled) {
                                if (fieldError.value) colors.errorBeforeTextContentColor else colors.beforeTextContentColor
                            } else colors.disabledBeforeTextContentColor
                        ) {
                            beforeTextContent()
                            // The spacer comes after the leading content, placing the gap between
                            // that slot and the text.
                            Spacer(Modifier.width(UnaDefaultTextFieldContentHorizontalPadding))
                        }
                    }
                }
                // The minimum width and height of textHeight keep the text box from collapsing
                // when it is empty. weight(1f, false) lets it take the remaining width without
                // being forced to fill it, so the trailing slot sits right after the text rather
                // than at the far end.
                Box(
                    modifier = Modifier.defaultMinSize(
                        minHeight = textHeight,
                        minWidth = textHeight
                    ).weight(1f, false).padding(end = 2.dp)
                ) {
                    // The editable text gets its own content colour, separate from the leading and
                    // trailing slot colours.
                    CompositionLocalProvider(
                        LocalContentColor provides if (enabled) {
                            if (fieldError.value) colors.errorContentColor else colors.contentColor
                        } else colors.disabledContentColor
                    ) {
                        innerTextField()
                    }
                }
                // Like the leading slot, the trailing slot is composed only while the text is not
                // blank.
                if (afterTextContent != null) {
                    if (textFieldState.text.isNotBlank()) {
                        CompositionLocalProvider(
                            LocalContentColor provides if (enabled) {
                                if (fieldError.value) colors.errorAfterTextContentColor else colors.afterTextContentColor
                            } else colors.disabledAfterTextContentColor
                        ) {
                            // Here the spacer comes first, so the gap again sits between the text
                            // and the slot.
                            Spacer(Modifier.width(UnaDefaultTextFieldContentHorizontalPadding))
                            afterTextContent()
                        }
                    }
                }
            }
        }
    }
}
