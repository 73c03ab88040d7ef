/*
 * Draws a title, converted to uppercase, on a background-filled box, taking its colors, text style
 * and spacing from HaloTheme.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Legacy header showing the title as an uppercase caption on a filled background.
 */
@Composable
fun LegacyHeader(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = HaloTheme.colors.surfaceContainerLow,
) {
    // The background comes before the padding, so its color fills the padded area too; the two
    // paddings add up, so the top inset is twice the m8 spacing used on the other sides.
    Box(
        modifier = modifier
            .background(backgroundColor)
            .padding(HaloTheme.spacings.m8)
            .padding(top = HaloTheme.spacings.m8),
        contentAlignment = Alignment.TopStart,
    ) {
        // Kotlin's uppercase() is locale-invariant, so the caption's casing does not change with
        // the device language.
        Text(
            text = title.uppercase(),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}
