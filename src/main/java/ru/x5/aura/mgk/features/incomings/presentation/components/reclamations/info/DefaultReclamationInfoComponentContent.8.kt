package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState

@Composable
private fun ReclamationHintTextField(
    hint: StringResource,
    text: String,
    showHint: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onTextChange: (String) -> Unit = {},
    onClick: (() -> Unit)? = null,
) {
    val state =
        if (enabled) HaloTextFieldState.DEFAULT else HaloTextFieldState.NON_MODIFIABLE
    // Passed to HaloTextField so its focus state drives isFocused here.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Local copy of the text so typing is not overwritten by a parent value that lags behind; it
    // is seeded from text only on first composition.
    var value by remember { mutableStateOf(text) }

    // Keyed on focus too, so losing focus snaps the field back to the latest text even if text did
    // not change meanwhile.
    LaunchedEffect(text, isFocused) {
        if (isFocused.not()) {
            // Синхронизируем внутреннее состояние со значением из входного параметра, пока поле не в фокусе.
            value = text
        }
    }

    val haloTextField: @Composable () -> Unit = {
        HaloTextField(
            text = value,
            modifier = modifier
                .fillMaxWidth()
                .then(
                    if (onClick != null && enabled) {
                        // Only a click handler when enabled; disabled fields ignore taps.
                        Modifier.clickable(onClick = onClick)
                    } else {
                        Modifier
                    }
                ),
            onTextChange = remember(onTextChange) {
                {
                    // Updated before the callback, so the field shows each keystroke even if the
                    // parent never echoes it back.
                    value = it
                    onTextChange(it)
                }
            },
            fieldState = state,
            placeholder = { Text(stringResource(hint)) },
            interactionSource = interactionSource,
        )
    }

    HintWrapper(
        hint = hint,
        showHint = showHint,
        content = haloTextField,
    )
}
