/*
 * Draws a checkbox with a text label in a row, with the checked state held by the caller: taps on
 * the box go out through onCheckedChange, and two light/dark previews show the disabled-unchecked
 * and enabled-checked cases.
 */
package ru.x5.dalnetra.features.editshift.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The box keeps no state of its own, so a tap changes nothing visible until the caller passes the
 * new value back as checkedState.
 */
@Composable
fun CheckItem(
    text: String,
    checkedState: Boolean,
    isEnabled: Boolean,
    onCheckedChange: ((Boolean) -> Unit),
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .wrapContentSize()
            .padding(horizontal = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When isEnabled is false, taps are ignored; the label Text has no click handler, so only
        // the box itself toggles.
        Checkbox(
            checked = checkedState,
            onCheckedChange = onCheckedChange,
            enabled = isEnabled,
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colorScheme.primary,
                uncheckedColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
            )
        )

        // The label keeps the onSurfaceVariant colour whatever isEnabled is.
        Text(text,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyLarge)
    }

}

/**
 * Preview of the disabled, unchecked look.
 */
@PreviewLightDark
@Composable
private fun CheckItemPreview() {
    CheckItem(
        text = "Изменить смену",
        checkedState = false,
        isEnabled = false,
        onCheckedChange = {}
    )
}

/**
 * Preview of the enabled, checked look.
 */
@PreviewLightDark
@Composable
private fun CheckItemPreview2() {
    CheckItem(
        text = "Изменить смену",
        checkedState = true,
        isEnabled = true,
        onCheckedChange = {}
    )
}
