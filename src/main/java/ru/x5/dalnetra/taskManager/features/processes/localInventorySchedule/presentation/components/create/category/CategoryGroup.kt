/*
 * Draws one full-width, clickable category entry: caller-supplied content on the left, a trailing
 * icon on the right, and a thin divider underneath. The content is drawn with body-large text and
 * the on-surface content color. The whole column, padding and divider included, reacts to taps
 * through the single click callback. A preview shows the entry with a chevron icon and sample
 * text.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronRight
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun CategoryGroup(
    onCategoryClick: () -> Unit,
    trailingIcon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // The clickable modifier comes before the padding, so the horizontal padding strip also
    // responds to taps; the test tag marks the whole group.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onCategoryClick)
            .testTag("CategoryGroup_CategoryGroup")
            .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The content lambda runs in RowScope, so each element it emits is a direct child of this
        // Row; SpaceBetween spreads all of them, together with the icon, across the width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = HaloTheme.spacings.m6),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Only the content receives these text and color values; the trailing icon sits
            // outside the provider and keeps the surrounding ones.
            CompositionLocalProvider(
                LocalTextStyle provides HaloTheme.typography.bodyLarge,
                LocalContentColor provides HaloTheme.colors.onSurface,
            ) {
                content()
            }
            trailingIcon()
        }
        // The divider is below the Row but still inside the Column, so it is inset by the column's
        // horizontal padding.
        HorizontalDivider(
            color = HaloTheme.colors.surfaceContainerLow,
        )
    }
}

@Preview
@Composable
private fun CategoryGroupPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        CategoryGroup(
            onCategoryClick = {},
            trailingIcon = {
                Icon(
                    modifier = Modifier.size(32.dp),
                    imageVector = HaloIcons.X24.ChevronRight,
                    contentDescription = null,
                )
            },
        ) {
            Text(text = "Лучший товар")
        }
    }
}
