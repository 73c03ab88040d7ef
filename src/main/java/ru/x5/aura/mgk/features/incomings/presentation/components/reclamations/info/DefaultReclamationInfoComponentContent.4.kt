package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.LocalFocusManager
import androidx.compose.ui.unit.dp
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_info_receiving_time
import kotlinx.datetime.LocalTime
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.datePicker.LegacyTimePickerDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloSelectedListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.SelectHaloListButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Read-only time field that opens a time picker dialog when enabled.
 */
@Composable
private fun ReceivingTimeField(
    time: LocalTime?,
    enabled: Boolean,
    onTimeSelect: (LocalTime) -> Unit,
) {
    var showDate by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // The hint label appears only once a time is set; until then the placeholder shows the same
    // string.
    HintWrapper(
        hint = Res.string.reclamation_info_receiving_time,
        showHint = time != null,
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // onValueChange ignores input, so the text only changes through the picker; with a
            // null time the value is empty and the placeholder shows.
            HaloTextField(
                value = time?.let { LocalDateTimeFormat.hh_mm.format(it) }.orEmpty(),
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                state = if (!enabled) HaloTextFieldState.NON_MODIFIABLE else HaloTextFieldState.DEFAULT,
                placeholder = { Text(text = stringResource(Res.string.reclamation_info_receiving_time)) },
            )
            // A disabled field gets no overlay, so it cannot open the picker.
            if (enabled) {
                // Transparent overlay that opens the time picker instead of editing the text
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clickable {
                            // Focus is cleared before the dialog opens so the field does not stay
                            // focused behind the picker.
                            focusManager.clearFocus()
                            showDate = true
                        },
                )
            }
        }
    }
    if (showDate) {
        val onDismiss = remember {
            { showDate = false }
        }
        // Keyed on focusManager and onTimeSelect so the dialog always calls the current callback;
        // onDismiss needs no keys because it only resets local state.
        val onTimeSelected = remember(focusManager, onTimeSelect) {
            { t: LocalTime ->
                onTimeSelect(t)
                // The caller is notified before the dialog closes and focus is cleared.
                showDate = false
                focusManager.clearFocus()
            }
        }
        LegacyTimePickerDialog(
            onDismissRequest = onDismiss,
            value = time,
            onTimeSelected = onTimeSelected
        )
    }
}

@Composable
private fun SelectorItem(
    hint: StringResource,
    title: String?,
    enabled: Boolean = true,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null title means nothing is chosen, which shows link colors with a chevron; any title,
    // even empty, shows selected colors with a close icon.
    val selected = title != null
    val colors = if (selected)
        HaloSelectedListButtonDefaults.colors()
    else HaloLinkListButtonDefaults.colors()
    val trailingIcon = if (selected) HaloIcons.X16.Close else HaloIcons.X16.Chevron1Right
    HintWrapper(
        hint = hint,
        showHint = title != null,
    ) {
        SelectHaloListButton(
            modifier = modifier.fillMaxWidth(),
            colors = colors,
            trailingIcon = {
                Icon(
                    imageVector = trailingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colors.foregroundColor(enabled = enabled).value
                )
            },
            onClick = onClick,
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 10.5.dp
            ),
            enabled = enabled,
            title = stringResource(hint),
            subtitle = title
        )
    }
}
