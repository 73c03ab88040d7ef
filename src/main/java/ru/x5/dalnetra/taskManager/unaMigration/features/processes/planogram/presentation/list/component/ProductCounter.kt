/*
 * Shows an integer count beside a box icon as a small badge styled by the Halo theme. A row draws
 * a rounded background with horizontal padding, then centers the icon and the number vertically,
 * both in the same muted color. Two previews show a count of 3 in light and dark modes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon

/**
 * The icon comes from the 24 set but is drawn at this smaller edge length.
 */
private val ProductSize = 12.dp

/**
 * The caller's modifier comes first, so background and padding apply inside any size it sets. The
 * count is printed with toString and no formatting, so -1 shows as "-1".
 */
@Composable
fun ProductCounter(itemCount: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(
                color = HaloTheme.colors.surfaceContainerLow,
                shape = HaloTheme.shapes.small,
            )
            .padding(horizontal = HaloTheme.spacings.m2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // End padding of m1 spacing keeps the icon apart from the number.
        HaloIcon(
            icon = HaloIcons.X24.box,
            modifier = Modifier
                .padding(end = HaloTheme.spacings.m1)
                .size(ProductSize),
            tint = HaloTheme.colors.onSurfaceVariant,
        )
        Text(
            text = itemCount.toString(),
            modifier = Modifier,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.titleSmall,
        )
    }
}

@Preview
@Composable
private fun ProductCounterLightPreview() {
    HaloTheme(isDarkMode = false) {
        ProductCounter(itemCount = 3, modifier = Modifier)
    }
}

/**
 * Same content as the light preview, so only the theme mode differs.
 */
@Preview
@Composable
private fun ProductCounterDarkPreview() {
    HaloTheme(isDarkMode = true) {
        ProductCounter(itemCount = 3, modifier = Modifier)
    }
}
