/*
 * Draws a full-width tappable block with a title above a description, taking its colors, spacing
 * and text styles from HaloTheme and reporting each tap through onClick.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ArrivalTypeButton(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Modifier order matters here: background and clickable come before padding, so the surface
    // color and the tap area cover the whole block while the padding only insets the text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface)
            .clickable(onClick = { onClick() })
            .padding(HaloTheme.spacings.m8),
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge
        )
        // Shown under the title in the dimmer variant color and the smaller body style.
        Text(
            text = description,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium
        )
    }
}
