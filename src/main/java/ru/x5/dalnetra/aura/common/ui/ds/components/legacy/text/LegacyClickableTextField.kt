package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState

/**
 * A text field that shows [text] and cannot be typed into: a tap anywhere on it calls [onClick]
 * (a picker or a selector opens and hands the chosen value back as [text]).
 */
@Composable
fun LegacyClickableTextField(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: HaloTextFieldState = HaloTextFieldState.NON_MODIFIABLE,
    label: @Composable (() -> Unit)? = null,
    hint: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = null,
) {
    Box(modifier = modifier) {
        HaloTextField(
            text = text,
            onTextChange = {},
            state = state,
            label = label,
            hint = hint,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
        )
        // The field itself takes no input; this layer on top takes the taps.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                ),
        )
    }
}
