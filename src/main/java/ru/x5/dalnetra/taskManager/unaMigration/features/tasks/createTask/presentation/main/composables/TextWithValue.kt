/*
 * Renders a tappable elevated card with a label, its value beneath it, and a right-pointing
 * chevron at the trailing edge.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The whole card is the click target, and the caller's modifier is applied to the card, not to the
 * inner row.
 */
@Composable
fun TextWithValue(
    text: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The container color is set to the theme surface color instead of the elevated card's
    // default.
    ElevatedCard(
        modifier = modifier,
        onClick = onClick,
        colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surface),
    ) {
        Row(
            modifier = Modifier
                .padding(HaloTheme.spacings.m4)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the column all the width the chevron leaves over, so long text wraps
            // rather than pushing the icon off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = text,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )
                // The value sits m2 below the label, in a muted color and a smaller style.
                Text(
                    text = value,
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.labelMedium
                )
            }
            // The icon has no click handler of its own; a tap on it reaches the card's onClick.
            Icon(HaloIcons.X24.Chevron1Right)
        }
    }
}
