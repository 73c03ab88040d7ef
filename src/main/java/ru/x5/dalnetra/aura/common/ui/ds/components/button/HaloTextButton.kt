/*
 * Draws a Material TextButton in the Halo small-button shape, with content in the theme's primary
 * colour and onSurfaceVariant while disabled, and lays the optional icon and the text side by side
 * in one vertically centred row.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A text-only button in the primary color, with an optional leading icon before the text.
 */
@Composable
fun HaloTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    // Only content colours are set; textButtonColors keeps its transparent container, so toggling
    // enabled changes just the text and icon colour.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = HaloSmallButtonDefaults.shape,
        colors = ButtonDefaults.textButtonColors(
            contentColor = HaloTheme.colors.primary,
            disabledContentColor = HaloTheme.colors.onSurfaceVariant,
        ),
    ) {
        // spacedBy puts m4 only between children, so without an icon the row holds the text alone
        // and no gap appears.
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingIcon?.invoke()
            Text(text = text, style = HaloTheme.typography.bodyLarge)
        }
    }
}
