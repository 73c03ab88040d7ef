package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Title with an optional subtitle and a right-hand box in one row, with a bottom box below.
@Composable
internal fun InnerBox(
    title: String,
    subtitle: String?,
    rightBox: @Composable BoxScope.() -> Unit,
    bottomBox: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    subtitleColor: Color = HaloTheme.colors.onSurfaceVariant,
    ) {
    Column(
        modifier = modifier
    ) {
        // Start padding applies only to this row, so the bottom box stays unindented.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight gives the text column whatever width is left after the right box takes its
            // natural size, so a long title wraps instead of pushing the right box out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface
                )
                // A null subtitle leaves out the second line entirely rather than reserving an
                // empty one.
                subtitle?.let {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = it,
                        style = HaloTheme.typography.bodySmall,
                        color = subtitleColor
                    )
                }
            }
            // The row centers this box vertically against the title block.
            Box(contentAlignment = Alignment.TopStart) { rightBox() }
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            bottomBox()
        }
    }
}
