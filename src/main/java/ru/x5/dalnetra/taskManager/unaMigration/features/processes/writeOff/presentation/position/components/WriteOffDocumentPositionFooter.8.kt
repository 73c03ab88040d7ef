package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components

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

// Lays out a title, an optional subtitle and two slots: one to the right of
// the title and one below both.
@Composable
internal fun InnerBox(
    title: String,
    subtitle: String?,
    rightBox: @Composable BoxScope.() -> Unit,
    bottomBox: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    subtitleColor: Color = HaloTheme.colors.onSurfaceVariant
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight makes the title column take only the width left after the right slot is
            // measured, so a long title wraps instead of pushing that slot out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyLarge
                )

                // A null subtitle adds no text and reserves no space.
                subtitle?.let {
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        color = subtitleColor,
                        style = HaloTheme.typography.bodySmall
                    )
                }
            }

            // This slot is centered vertically against the title and subtitle together.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                rightBox()
            }
        }

        // The start padding of the row above does not apply here, so the bottom slot spans the
        // full width.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) { bottomBox() }
    }
}
