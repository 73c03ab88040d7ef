/*
 * Renders a design preview grid of the chip button at one size. The private preview entry point
 * wraps everything in UnaTheme and delegates to a helper that takes the chip size as a parameter.
 * The helper builds one icon lambda and one label lambda and passes them into every chip, so all
 * twelve chips share the same content and differ only in which flags and icon slots are set. Every
 * chip receives an empty click handler.
 */
package ru.x5.una.kmp.ui.components.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * UnaTheme wraps the call because the helper reads UnaTheme.dimens for its spacing.
 */
@DevicePreview
@Composable
private fun UnaChipButtonPreview() {
    UnaTheme {
        // Only the Large size is rendered here; previewing another size means calling the helper
        // again with a different UnaChipButtonSize.
        UnaChipButtonsPreview(chipSize = UnaChipButtonSize.Large)
    }
}

/**
 * Takes the size from its caller, so every chip in the grid uses the same chipSize.
 */
@Composable
private fun UnaChipButtonsPreview(chipSize: UnaChipButtonSize) {
    // A single icon lambda serves both the leading and trailing slots; contentDescription is null,
    // so accessibility services treat the icon as decorative.
    val icon: @Composable () -> Unit = {
        Icon(
            imageVector = UnaImageVector.Outline
                .Symbol
                .RosePetalsPlus
                .vector,
            contentDescription = null,
        )
    }
    // The label is a composable slot rather than a String, so UnaChipButton decides where and how
    // the text is placed.
    val label: @Composable () -> Unit = {
        Text(text = "Чип")
    }

    // Rows: text only, leading icon, trailing icon, both icons;
    // each row shows the default, selected and disabled states.
    Column(
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
        horizontalAlignment = Alignment.Start,
    ) {

        // The text-only row leaves both icon slots at their defaults; the three chips differ only
        // by selected = true or enabled = false.
        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // onClick is an empty lambda, so tapping the chip in an interactive preview does
            // nothing.
            UnaChipButton(
                text = label,
                size = chipSize,
                onClick = {},
            )
            UnaChipButton(
                text = label,
                selected = true,
                size = chipSize,
                onClick = {},
            )
            // Selected stays at its default here, so no chip shows a selected and disabled state
            // together.
            UnaChipButton(
                text = label,
                enabled = false,
                size = chipSize,
                onClick = {},
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            UnaChipButton(
                text = label,
                leadingIcon = icon,
                size = chipSize,
                onClick = {},
            )
            UnaChipButton(
                text = label,
                selected = true,
                leadingIcon = icon,
                size = chipSize,
                onClick = {},
            )
            UnaChipButton(
                text = label,
                enabled = false,
                leadingIcon = icon,
                size = chipSize,
                onClick = {},
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            UnaChipButton(
                text = label,
                trailingIcon = icon,
                size = chipSize,
                onClick = {},
            )
            UnaChipButton(
                text = label,
                selected = true,
                trailingIcon = icon,
                size = chipSize,
                onClick = {},
            )
            UnaChipButton(
                text = label,
                enabled = false,
                trailingIcon = icon,
                size = chipSize,
                onClick = {},
            )
        }

        // Both slots get the same icon lambda, so the chip shows the same vector at each end.
        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            UnaChipButton(
                text = label,
                leadingIcon = icon,
                trailingIcon = icon,
                size = chipSize,
                onClick = {},
            )
            UnaChipButton(
                text = label,
                selected = true,
                leadingIcon = icon,
                trailingIcon = icon,
                size = chipSize,
                onClick = {},
            )
            UnaChipButton(
                text = label,
                enabled = false,
                leadingIcon = icon,
                trailingIcon = icon,
                size = chipSize,
                onClick = {},
            )
        }
    }
}
