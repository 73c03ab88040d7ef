package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkKind
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close

@Composable
private fun SelectableField(
    value: String,
    hint: String,
    hasValue: Boolean,
    onClear: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // A disabled field hides its value, so only the hint placeholder shows.
    val text = if (enabled) value else ""
    val state = if (enabled) HaloTextFieldState.NON_MODIFIABLE else HaloTextFieldState.DISABLED
    HaloTextField(
        value = text,
        // The field is not editable; text changes are ignored.
        onValueChange = {},
        // Gaining focus acts as a click on the field.
        modifier = modifier
            .fillMaxWidth()
            .onFocusEvent {
                // onFocusEvent also fires when focus is lost, so the isFocused check keeps blur
                // from calling onClick.
                if (enabled && it.isFocused) onClick()
            },
        state = state,
        placeholder = {
            Text(hint)
        },
        trailingIcon = if (enabled) {
            {
                if (hasValue) {
                    Icon(
                        imageVector = HaloIcons.X24.close,
                        contentDescription = null,
                        modifier = Modifier.clickable { onClear() },
                    )
                } else {
                    // The arrow has no click handler; opening relies on the focus handler above.
                    Icon(
                        imageVector = HaloIcons.X24.arrowDown,
                        contentDescription = null,
                    )
                }
            }
        } else {
            // Disabled fields get no icon, so they cannot be cleared.
            null
        },
        lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 2),
        colors = creationTextFieldColors(),
    )
}

@Composable
private fun ExciseImageSection(
    markKind: ExciseMarkKind?,
    loadPicture: suspend (String) -> ByteArray?,
) {
    val pictureUri = markKind?.pictureUri
    // A null kind or blank URI renders nothing. Past this check pictureUri is smart-cast to a
    // non-null String.
    if (pictureUri.isNullOrBlank()) return

    ExcisePicture(
        pictureUri = pictureUri,
        loadPicture = loadPicture,
    )
}
