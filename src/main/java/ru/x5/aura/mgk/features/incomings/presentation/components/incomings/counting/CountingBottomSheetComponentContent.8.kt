package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Placeholder (loading skeleton) composables for the value description,
// the input row and the bottom bar of the counting bottom sheet.

@Composable
private fun ValueDescriptionTextPlaceholder(
    modifier: Modifier = Modifier,
) {
    with(HaloTheme.typography) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // With empty text, the 0.65 width fraction sets the width and the bodyMedium line sets
            // the height, so the bar keeps a text-like shape.
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.65f)
                    .placeholder(visible = true),
                style = bodyMedium,
            )
            // The sample text only sizes this skeleton, so its width comes close to a real weight
            // value; it sits under the placeholder and is not meant to be read.
            Text(
                text = "••••• кг",
                modifier = Modifier.placeholder(visible = true),
                style = bodyMedium,
            )
        }
    }
}

@Composable
private fun InputRowTextPlaceholder() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        // The disabled state and no-op callback keep the skeleton from taking input; weight(1f)
        // gives the field the width the button leaves.
        HaloTextField(
            value = "",
            onValueChange = {},
            modifier = Modifier
                .weight(1f)
                .placeholder(visible = true),
            state = HaloTextFieldState.DISABLED,
        )

        HaloTertiaryLargeButton(
            onClick = {},
            modifier = Modifier.placeholder(visible = true),
            enabled = false,
        ) {
            Text(text = "")
        }
    }
}

@Composable
private fun BottomBarTextPlaceholder() {
    // Disabled with a no-op click, so the skeleton button cannot be pressed.
    HaloSecondaryLargeButton(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(visible = true),
        enabled = false,
    ) {
        Text(text = "")
    }
}
