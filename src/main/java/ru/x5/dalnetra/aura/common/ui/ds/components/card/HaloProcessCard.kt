/*
 * Draws a card as a Material 3 filled tonal button, with an optional leading icon followed by
 * caller content in the compact body text style. Passing null for onClick disables the button.
 * Because the disabled colors copy the enabled ones, a static card looks the same as a clickable
 * one. Colors come from a HaloProcessCardColors value that defaults to
 * HaloProcessCardDefaults.colors(), while the shape and padding come from HaloTheme. The preview
 * lays out eight variants pairing each icon setup with both a null and a non-null click handler.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.card

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Document

/**
 * The icon block is drawn only when iconProperties is non-null; content is drawn after it in every
 * case, inside the button's row.
 */
@Composable
fun HaloProcessCard(
    onClick: (() -> Unit)?,
    iconProperties: HaloProcessCardIconProperties?,
    modifier: Modifier = Modifier,
    colors: HaloProcessCardColors = HaloProcessCardDefaults.colors(),
    content: @Composable () -> Unit,
) {
    // FilledTonalButton takes a non-null handler, so a null onClick becomes a no-op lambda;
    // enabled = onClick != null is what actually stops presses.
    FilledTonalButton(
        onClick = onClick ?: {},
        modifier = modifier,
        shape = HaloTheme.shapes.large,
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.containerColor,
            disabledContentColor = colors.contentColor,
        ),
        contentPadding = PaddingValues(HaloTheme.spacings.m6),
        enabled = onClick != null,
    ) {
        // The leading icon has a fixed 32 dp size with m4 inner padding, and it also receives the
        // card's container color. The spacer after it adds an m4 gap only when an icon exists, so
        // content in a card without an icon starts right at the padding edge.
        iconProperties?.let {
            BasicCardLeadingIcon(
                size = 32.dp,
                iconPadding = HaloTheme.spacings.m4,
                cardColor = colors.containerColor,
                iconBackgroundColor = it.backgroundColor,
                iconColor = it.iconColor,
                icon = it.icon,
                showPin = it.showPin,
                pinColor = it.pinColor,
            )
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
        }
        // Providing LocalTextStyle makes text inside content default to bodyMediumCompact unless
        // that text sets its own style.
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodyMediumCompact,
            content = content
        )
        // This weighted spacer takes all the leftover width in the button's row. That keeps the
        // icon and content packed at the start instead of centered, which is where a Material
        // button places its content by default.
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Preview
@Composable
private fun HaloProcessCardPreview() {
    // The first two cards have no icon, then come three icon setups: no pin, a primary pin and an
    // error pin. Each setup is shown first with a null handler and then with an empty one.
    HaloThemeFlowColumnPreview {
        HaloProcessCard(
            null,
            null,
        ) {
            Placeholder()
        }
        HaloProcessCard(
            {},
            null,
        ) {
            Placeholder()
        }
        HaloProcessCard(
            null,
            HaloProcessCardIconProperties(
                backgroundColor = HaloTheme.colors.fixed.primaryFixed,
                icon = HaloIcons.X24.Document,
                iconColor = HaloTheme.colors.fixed.onPrimaryFixed,
                showPin = false,
                pinColor = HaloTheme.colors.fixed.primaryFixed,
            ),
        ) {
            Placeholder()
        }
        HaloProcessCard(
            {},
            HaloProcessCardIconProperties(
                backgroundColor = HaloTheme.colors.fixed.primaryFixed,
                icon = HaloIcons.X24.Document,
                iconColor = HaloTheme.colors.fixed.onPrimaryFixed,
                showPin = false,
                pinColor = HaloTheme.colors.fixed.primaryFixed,
            ),
        ) {
            Placeholder()
        }
        HaloProcessCard(
            null,
            HaloProcessCardIconProperties(
                backgroundColor = HaloTheme.colors.fixed.primaryFixed,
                icon = HaloIcons.X24.Document,
                iconColor = HaloTheme.colors.fixed.onPrimaryFixed,
                showPin = true,
                pinColor = HaloTheme.colors.primary,
            ),
        ) {
            Placeholder()
        }
        HaloProcessCard(
            {},
            HaloProcessCardIconProperties(
                backgroundColor = HaloTheme.colors.fixed.primaryFixed,
                icon = HaloIcons.X24.Document,
                iconColor = HaloTheme.colors.fixed.onPrimaryFixed,
                showPin = true,
                pinColor = HaloTheme.colors.primary,
            ),
        ) {
            Placeholder()
        }
        HaloProcessCard(
            null,
            HaloProcessCardIconProperties(
                backgroundColor = HaloTheme.colors.fixed.primaryFixed,
                icon = HaloIcons.X24.Document,
                iconColor = HaloTheme.colors.fixed.onPrimaryFixed,
                showPin = true,
                pinColor = HaloTheme.colors.error,
            ),
        ) {
            Placeholder()
        }
        HaloProcessCard(
            {},
            HaloProcessCardIconProperties(
                backgroundColor = HaloTheme.colors.fixed.primaryFixed,
                icon = HaloIcons.X24.Document,
                iconColor = HaloTheme.colors.fixed.onPrimaryFixed,
                showPin = true,
                pinColor = HaloTheme.colors.error,
            ),
        ) {
            Placeholder()
        }
    }
}
