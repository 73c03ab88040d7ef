/*
 * Builds a full-screen chat text input: a multi-line field that fills its container, with a small
 * round button pinned over its top-right corner. FullScreenChatInput handles the layout and
 * delegates editing to NoPaddingTextField, which wraps BasicTextField in Material decoration with
 * zero content padding and transparent colors, so the modifier's own background shows through.
 * Text state is hoisted: the caller owns the TextFieldValue and must pass back each value it
 * receives through onTextChange, or typed input will not appear.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

/**
 * The button only reports a tap through onStandartScreenInputClick and never changes the text
 * itself.
 */
@Composable
fun FullScreenChatInput(
    modifier: Modifier = Modifier,
    textState: TextFieldValue,
    onStandartScreenInputClick: () -> Unit,
    onTextChange: (TextFieldValue) -> Unit,
) {
    Surface(
        modifier = modifier
            .background(
                color = HaloTheme.colors.surfaceContainerLow,
                shape = HaloTheme.shapes.xLarge
            )
    ) {
        // Children of this Box are stacked in declaration order, so the button, declared after the
        // field, is drawn on top of it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {

            // The 52.dp top padding equals the button's 12.dp top offset plus its 40.dp size, so
            // the first line of text starts just below the button instead of underneath it. The
            // value-change lambda forwards every edit unchanged.
            NoPaddingTextField(
                value = textState,
                onValueChange = { onTextChange(it) },
                modifier = Modifier
                    .fillMaxSize()
                    .background(HaloTheme.colors.surface)
                    .padding(top = 52.dp),
                textStyle = HaloTheme.typography.bodyLarge.copy(
                    color = HaloTheme.colors.scrim
                ),
            )

            // clip is applied before background and clickable, so both the fill and the press
            // indication are confined to the circle rather than the square 40.dp bounds.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 12.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(HaloTheme.colors.surfaceContainerLow, CircleShape)
                    .clickable { onStandartScreenInputClick() },
                contentAlignment = Alignment.Center
            ) {
                // The icon is drawn with the outline color as its tint.
                TwoCheckMarks.Icon(
                    tint = HaloTheme.colors.outline
                )
            }
        }
    }
}


/**
 * A text field with no inner padding and no visible container or underline, so the text lines up
 * exactly with whatever padding the modifier sets. The default textStyle matches the bodyLarge and
 * scrim style that FullScreenChatInput passes explicitly.
 */
@Composable
fun NoPaddingTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = HaloTheme.typography.bodyLarge.copy(
        color = HaloTheme.colors.scrim,
    ),
) {
    // Remembered so the same instance survives recompositions; the decoration box and its
    // container share it.
    val interactionSource = remember { MutableInteractionSource() }

    // With singleLine false and maxLines set to Int.MAX_VALUE, text wraps and can grow to any
    // number of lines. The cursor color is set twice: here as a brush and again in the decoration
    // colors.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = false,
        textStyle = textStyle,
        singleLine = false,
        maxLines = Int.MAX_VALUE,
        cursorBrush = SolidColor(HaloTheme.colors.scrim),
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = false,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = HaloTheme.colors.transparent,
                    unfocusedContainerColor = HaloTheme.colors.transparent,
                    disabledContainerColor = HaloTheme.colors.transparent,
                    cursorColor = HaloTheme.colors.scrim,
                    focusedIndicatorColor = HaloTheme.colors.transparent,
                    unfocusedIndicatorColor = HaloTheme.colors.transparent,
                ),
                contentPadding = PaddingValues(0.dp),
                container = {
                    TextFieldDefaults.Container(
                        enabled = true,
                        isError = false,
                        interactionSource = interactionSource,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = HaloTheme.colors.transparent,
                            unfocusedContainerColor = HaloTheme.colors.transparent,
                            disabledContainerColor = HaloTheme.colors.transparent,
                            cursorColor = HaloTheme.colors.scrim,
                            focusedIndicatorColor = HaloTheme.colors.transparent,
                            unfocusedIndicatorColor = HaloTheme.colors.transparent,
                        ),
                        shape = HaloTheme.shapes.xSmall,
                    )
                }
            )
        }
    )
}


/**
 * The preview uses fixed text and no-op callbacks, so anything typed in an interactive preview is
 * dropped and the shown text stays as given.
 */
@Preview
@Composable
private fun PreviewFullScreenChatInputMessage() {
    // fillMaxSize renders the input at the full preview size, as it would appear on a full screen.
    FullScreenChatInput(
        modifier = Modifier.fillMaxSize(),
        textState = TextFieldValue("Здесь будет текс"),
        onStandartScreenInputClick = {},
        onTextChange = {}
    )
}
