/*
 * Draws a full-width tappable block with a title above a description, taking colors, type styles
 * and spacing from HaloTheme, and reports each tap through onClick.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ArrivalTypeButton(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Background and clickable are applied before padding, so both the surface color and the tap
    // area cover the padded space, not only the text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface)
            .clickable { onClick() }
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
        )
        // The description uses the muted variant color and a smaller body style than the title.
        Text(
            text = description,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}
