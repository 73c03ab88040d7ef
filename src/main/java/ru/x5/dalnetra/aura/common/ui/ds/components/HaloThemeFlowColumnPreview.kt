/*
 * Wraps caller content in a themed FlowColumn, with three public variants that differ only in
 * background: theme background at 0.9 alpha, opaque surface, or background at 0.5 alpha. Each
 * forwards both paddings and the content to one private helper, which opens HaloTheme and lays the
 * items out.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun HaloThemeFlowColumnPreview(
    externalPadding: Dp = HaloTheme.spacings.m2,
    internalPadding: Dp = HaloTheme.spacings.m2,
    content: @Composable FlowColumnScope.() -> Unit
) {
    // This colour and the default paddings are read in the caller's composition, before the
    // HaloTheme wrapper inside the helper takes effect.
    FlowColumnPreview(
        HaloTheme.colors.background.copy(alpha = 0.9f),
        externalPadding,
        internalPadding,
        content,
    )
}

@Composable
fun HaloThemeLightBackgroundFlowColumnPreview(
    externalPadding: Dp = HaloTheme.spacings.m2,
    internalPadding: Dp = HaloTheme.spacings.m2,
    content: @Composable FlowColumnScope.() -> Unit
) {
    // Uses the opaque surface colour rather than a translucent background.
    FlowColumnPreview(
        HaloTheme.colors.surface,
        externalPadding,
        internalPadding,
        content,
    )
}

@Composable
fun HaloThemeDarkBackgroundFlowColumnPreview(
    externalPadding: Dp = HaloTheme.spacings.m2,
    internalPadding: Dp = HaloTheme.spacings.m2,
    content: @Composable FlowColumnScope.() -> Unit
) {
    // Half alpha lets more of what lies behind show through than the 0.9 variant.
    FlowColumnPreview(
        HaloTheme.colors.background.copy(alpha = 0.5f),
        externalPadding,
        internalPadding,
        content,
    )
}

@Composable
private fun FlowColumnPreview(
    backgroundColor: Color,
    externalPadding: Dp,
    internalPadding: Dp,
    content: @Composable FlowColumnScope.() -> Unit,
) {
    // Provides HaloTheme to the content, so components inside read their theme values from here.
    HaloTheme {
        // Background comes before padding, so the outer padding is tinted too; internalPadding is
        // the gap in both directions, and each item is centred horizontally in its column.
        FlowColumn(
            modifier = Modifier
                .background(backgroundColor)
                .padding(externalPadding),
            horizontalArrangement = Arrangement.spacedBy(internalPadding),
            verticalArrangement = Arrangement.spacedBy(internalPadding),
            itemHorizontalAlignment = Alignment.CenterHorizontally,
            content = content,
        )
    }
}
