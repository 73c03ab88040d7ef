/*
 * Renders a multiline text input with theme-based padding, body-large text and a placeholder, and
 * reports text edits and focus changes to the caller. The field is state-hoisted: BasicTextField
 * shows only `text` and passes each edit to onValueChange, so the caller must store the new value
 * and pass it back in, or typing will not appear. The decoration box wraps the inner field in the
 * Material DecorationBox with an empty container and zero content padding. As a result, the outer
 * padding is the only spacing around the text.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Многострочное поле ввода для AI-чата.
 *
 * Поле ввода имеет отступы – слева – m8, сверху – m6, снизу, справа – m4.
 * */
@Composable
fun CustomAiChatMultilineTextField(
    text: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    onFocusChange: (isFocused: Boolean) -> Unit,
    minLines: Int = 3,
    // очень большая высота
    maxLines: Int = Int.MAX_VALUE,
    modifier: Modifier = Modifier,
) {
    // The palette is read once and used in two places: the typed text uses onSurface and the
    // placeholder uses onSurfaceVariant, so the two always come from the same theme.
    val colors = HaloTheme.colors
    // The caller's modifier comes first, then fillMaxWidth and padding, so any size the caller
    // sets includes the padding. onFocusChanged reports hasFocus, which is also true when a child
    // has focus. With the defaults minLines = 3 and maxLines = Int.MAX_VALUE, the field starts
    // three lines tall and keeps growing with its content unless the caller passes a cap. The
    // placeholder is cut to one line with an ellipsis, whatever minLines is.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m4,
                bottom = HaloTheme.spacings.m4,
            )
            .onFocusChanged { onFocusChange(it.hasFocus) },
        readOnly = false,
        singleLine = false,
        maxLines = maxLines,
        minLines = minLines,
        textStyle = HaloTheme.typography.bodyLarge.copy(color = colors.onSurface),
        decorationBox = { innerTextField ->

            val interactionSource = remember { MutableInteractionSource() }

            @Suppress("DEPRECATION")
            TextFieldDefaults.DecorationBox(
                value = text,
                visualTransformation = VisualTransformation.None,
                innerTextField = innerTextField,
                singleLine = false,
                enabled = true,
                isError = false,
                interactionSource = interactionSource,
                placeholder = {
                    Text(
                        text = placeholder,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = HaloTheme.typography.bodyLarge,
                        color = colors.onSurfaceVariant,
                    )
                },
                container = {},
                contentPadding = PaddingValues(HaloTheme.spacings.m0),
                shape = SearchBarDefaults.inputFieldShape,
            )
        }
    )
}
