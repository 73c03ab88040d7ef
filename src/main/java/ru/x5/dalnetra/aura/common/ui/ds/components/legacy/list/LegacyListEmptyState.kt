/*
 * Renders a centered empty-list placeholder: an optional tinted icon, a centered title-style
 * message and an optional small primary button, stacked in a column. Colors and spacing default to
 * theme values, and the column's bottom padding depends on whether a button is shown. A preview
 * composable shows three variants inside a themed flow-column wrapper.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Only text is required; icon and buttonText each add an element when non-null, and every color
 * defaults to a theme color.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyListEmptyState(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = HaloTheme.colors.onSurfaceVariant,
    icon: ImageVector? = null,
    iconColor: Color = HaloTheme.colors.onSurfaceVariant.copy(alpha = 0.7f),
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
    backgroundColor: Color = HaloTheme.colors.surface,
) {
    // Padding is m12 on all sides, except the bottom, which drops to m6 when buttonText is
    // non-null.
    Column(
        modifier = modifier
            .background(backgroundColor)
            .padding(
                start = HaloTheme.spacings.m12,
                end = HaloTheme.spacings.m12,
                top = HaloTheme.spacings.m12,
                bottom = if (buttonText != null) HaloTheme.spacings.m6 else HaloTheme.spacings.m12,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon gets m8 of bottom padding to separate it from the message.
        if (icon != null) {
            icon.Icon(
                modifier = Modifier.padding(bottom = HaloTheme.spacings.m8),
                tint = iconColor,
            )
        }

        // Filling the width lets TextAlign.Center center wrapped lines across the whole column.
        Text(
            text = text,
            style = HaloTheme.typography.titleSmall,
            color = textColor,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )

        // Only buttonText decides whether the button appears; with a null onButtonClick the button
        // still shows, and a click does nothing.
        if (buttonText != null) {
            HaloPrimarySmallButton(
                modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                onClick = { onButtonClick?.invoke() },
            ) {
                Text(buttonText)
            }
        }
    }
}

@Preview
@Composable
private fun ListEmptyStatesPreview() {
    HaloThemeFlowColumnPreview {
        LegacyListEmptyState(
            text = "Nothing here found",
        )

        // This variant shows the button with no click handler.
        LegacyListEmptyState(
            text = "Nothing here found",
            buttonText = "Refresh",
        )

        LegacyListEmptyState(
            text = "Nothing here found",
            buttonText = "Refresh",
            onButtonClick = {},
        )
    }
}
