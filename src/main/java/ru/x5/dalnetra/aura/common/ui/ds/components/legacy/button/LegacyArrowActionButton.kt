/*
 * Draws a full-width clickable row with a text label and a trailing right-arrow icon button.
 * Tapping either the row or the icon calls the same onClick. Two private functions show the button
 * in the light and dark themes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyArrowActionButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The caller's modifier is chained after fillMaxWidth and clickable, so padding it adds lies
    // inside the clickable area.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all width the icon leaves, pushing the icon to the end; the
        // end padding keeps a gap before it.
        Text(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(end = HaloTheme.spacings.m8),
            text = text,
            style = HaloTheme.typography.bodyLarge,
        )
        HaloIconButton(
            onClick = onClick,
        ) {
            // With no content description, the label alone describes the action to accessibility
            // services.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
            )
        }
    }
}

/**
 * Shows the button in the light theme with a click that does nothing.
 */
@Composable
private fun ArrowActionButtonLightPreview() {
    HaloTheme(
        isDarkMode = false,
    ) {
        LegacyArrowActionButton(
            text = "Arrow action button",
            onClick = {},
        )
    }
}

@Composable
private fun ArrowActionButtonDarkPreview() {
    HaloTheme(
        isDarkMode = true,
    ) {
        LegacyArrowActionButton(
            text = "Arrow action button",
            onClick = {},
        )
    }
}
