/*
 * Draws a compact labeled field: a muted title text stacked above caller-supplied content, both
 * inside a small rounded, outlined frame that takes the caller's modifier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun TitleValueInfo(
    title: String,
    modifier: Modifier = Modifier,
    value: @Composable BoxScope.() -> Unit,
) {
    // Modifier order matters: clip and border come before padding, so the outline sits on the
    // outer edge and the padding falls inside it.
    Column(
        modifier = modifier
            .clip(HaloTheme.shapes.small)
            .border(1.dp, HaloTheme.colors.outlineVariant, HaloTheme.shapes.small)
            .padding(
                horizontal = HaloTheme.spacings.m12,
                vertical = HaloTheme.spacings.m8
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.labelMedium,
        )
        // The value lambda runs as this Box's content, so callers get BoxScope alignment; content
        // starts top-start, m4 below the title.
        Box(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m4),
            contentAlignment = Alignment.TopStart,
            content = value,
        )
    }
}
