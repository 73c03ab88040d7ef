/*
 * A private preview-style composable that stacks three rows of outlined buttons to show each text
 * and icon combination, with every button sharing the same icon asset and a no-op click handler.
 * The enabled and isCompact flags are passed unchanged to every button, so one call renders the
 * whole set in a single state.
 */
package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme

// Rows of outlined buttons in their text/icon combinations, spaced by the theme dimensions.
@Composable
private fun AppOutlinedButtons(enabled: Boolean = true, isCompact: Boolean = false) {
    // The Column stacks the rows; only the second and third rows get dp8 top padding, so the first
    // row sits flush at the top.
    Column {
        // First row: text only, leading icon with text, and leading icon without text.
        Row {
            AppOutlinedButton(
                { },
                enabled = enabled,
                isCompact = isCompact,
                text = "Text"
            )
            // Side-offset spacers go only between buttons, never after the last one in a row.
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppOutlinedButton(
                { },
                enabled = enabled,
                leadingIcon = { AppIcon("icons/kfc_logo.png") },
                isCompact = isCompact,
                text = "Text"
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            // This button passes no text, so it shows just the leading icon.
            AppOutlinedButton(
                { },
                enabled = enabled,
                leadingIcon = { AppIcon("icons/kfc_logo.png") },
                isCompact = isCompact,
            )
        }
        // Second row: trailing icon with text, both icons with text, and both icons without text.
        Row(Modifier.padding(top = AppTheme.dimens.offset.dp8)) {
            AppOutlinedButton(
                { },
                enabled = enabled,
                trailingIcon = { AppIcon("icons/kfc_logo.png") },
                isCompact = isCompact,
                text = "Text"
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            // Passing a bare Modifier changes nothing compared with leaving the argument out.
            AppOutlinedButton(
                { },
                enabled = enabled,
                modifier = Modifier,
                leadingIcon = { AppIcon("icons/kfc_logo.png") },
                trailingIcon = { AppIcon("icons/kfc_logo.png") },
                isCompact = isCompact,
                text = "Text"
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppOutlinedButton(
                { },
                enabled = enabled,
                leadingIcon = { AppIcon("icons/kfc_logo.png") },
                trailingIcon = { AppIcon("icons/kfc_logo.png") },
                isCompact = isCompact
            )
        }
        Row(Modifier.padding(top = AppTheme.dimens.offset.dp8)) {
            // Modifier.weight is available here because the call sits in the Row's scope; as the
            // only weighted child, this button takes all the width the row is allowed.
            AppOutlinedButton(
                { },
                modifier = Modifier.weight(1f),
                enabled = enabled,
                leadingIcon = { AppIcon("icons/kfc_logo.png") },
                trailingIcon = { AppIcon("icons/kfc_logo.png") },
                isCompact = isCompact,
                text = "Text"
            )
        }
    }
}
