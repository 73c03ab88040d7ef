package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Read-only text field: focusing it drops the focus and calls onClick,
// the trailing icon calls onClearClick while there is text.
@Composable
private fun SearchableItem(
    hint: StringResource,
    text: String,
    onClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
) {
    val focusManager = LocalFocusManager.current
    var isFocused by remember { mutableStateOf(false) }
    // Keyed on isFocused, so it runs on each change and acts only when focus arrives. Clearing
    // focus turns isFocused back to false, so the next tap restarts the effect and calls onClick
    // again.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            // Focus is dropped before onClick. If the field kept focus, isFocused would stay true
            // and later taps would not restart the effect.
            focusManager.clearFocus()
            onClick()
        }
    }

    // The hint is the placeholder while text is empty, so the wrapper shows it only once there is
    // text.
    HintWrapper(
        hint = hint,
        showHint = text.isNotEmpty(),
    ) {
        HaloTextField(
            value = text,
            onValueChange = {},
            state = HaloTextFieldState.NON_MODIFIABLE,
            leadingContent = {
                Icon(
                    imageVector = HaloIcons.Search,
                    contentDescription = null,
                )
            },
            placeholderContent = {
                Text(
                    text = stringResource(hint),
                )
            },
            trailingContent = {
                if (text.isNotEmpty()) {
                    // Clearing has its own click handler, apart from the focus path that calls
                    // onClick.
                    Icon(
                        modifier = Modifier.clickable(onClick = onClearClick),
                        imageVector = HaloIcons.X24.Close,
                        contentDescription = null,
                    )
                }
            },
            colors = textViewColors(),
            modifier = Modifier
                .fillMaxWidth()
                .onFocusEvent { isFocused = it.isFocused }
                .padding(horizontal = HaloTheme.spacings.m8)
        )
    }
}
