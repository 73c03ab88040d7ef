/*
 * Draws one full-width row showing an uppercased title on the left and an uppercased description
 * on the right, over a low surface-container background.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun CounterView(
    title: String,
    description: String
) {
    // The background is set before the padding, so the colour also fills the padded border.
    Row(
        modifier = Modifier
            .background(color = HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m8)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The title takes only the width of its own text.
        Text(
            title.uppercase(),
            Modifier,
            style = HaloTheme.typography.labelMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )
        // fillMaxWidth gives the description the width left after the title, and End alignment
        // pushes its text to the right edge.
        Text(
            description.uppercase(),
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.End,
            style = HaloTheme.typography.labelMedium,
            color = HaloTheme.colors.onSurface,
        )
    }
}
