/*
 * Draws one radio option as a row holding a themed radio button and a text label, where both the
 * whole row and the button report a tap through onSelect. Each click handler is remembered for the
 * current enabled and onSelect pair and calls onSelect only while enabled, so a disabled row
 * ignores taps. A preview renders one unselected item.
 */
package ru.x5.dalnetra.features.editshift.presentation.ui

import ru.x5.dalnetra.aura.common.ui.ds.theme.PreviewHaloTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.semantics.Role

import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The selected value is only shown here, so the caller must update it from onSelect for the button
 * to change.
 */
@Composable
internal fun RadioItem(
    text: String,
    enabled: Boolean = true,
    selected: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row is clickable with no ripple and carries the RadioButton role for
    // accessibility. Padding comes before clipToBounds, so clipping uses the padded bounds.
    Row(
        modifier = modifier
            .wrapContentSize()
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4)
            .clipToBounds()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = remember(enabled, onSelect) { { if (enabled) onSelect() } }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button keeps its own handler with the same enabled guard, so tapping the button
        // itself also reaches onSelect.
        HaloRadioButton(
            selected = selected,
            onClick = remember(enabled, onSelect) { { if (enabled) onSelect() } },
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = HaloTheme.colors.onSurface,
                unselectedColor = HaloTheme.colors.onSurface,
            )
        )

        // The label is set m4 after the button and uses the same onSurface color as both button
        // states.
        Text(
            text = text,
            modifier = Modifier.padding(start = HaloTheme.spacings.m4),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

@PreviewHaloTheme
@Composable
private fun RadioItemPreview() {
    // Enabled is left at its default of true, and the empty callback is remembered.
    RadioItem(
        text = "Изменить смену",
        selected = false,
        onSelect = remember { {} },
    )
}
