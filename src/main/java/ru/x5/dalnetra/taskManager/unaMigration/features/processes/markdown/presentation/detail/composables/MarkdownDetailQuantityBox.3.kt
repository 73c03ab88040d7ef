package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Draws a title and an optional subtitle, with slots for a right-side box and a bottom box.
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
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Only this row gets the start padding, so the bottom box lines up with the outer edge
        // rather than with the title.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8)
        ) {
            // Weight makes this column take only the width left after the right box is measured,
            // so long titles wrap instead of pushing the right box off the row.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = title,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface,
                    modifier = Modifier.fillMaxWidth()
                )
                // A null subtitle drops the second line entirely, while an empty string still lays
                // out an empty Text.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = HaloTheme.typography.bodySmall,
                        color = subtitleColor,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            // No width modifier here, so the right box is only as wide as its slot content.
            Box(
                contentAlignment = Alignment.TopStart
            ){
                rightBox()
            }
        }
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxWidth()
        ){
            bottomBox()
        }

    }
}
