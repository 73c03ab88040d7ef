/*
 * Draws a full-width clickable header row with a chevron icon followed by a title, where a tap
 * asks the caller to flip the expanded flag. The row keeps no expanded state of its own: it only
 * reports the negated value through the callback, so nothing changes until the caller passes the
 * new value back in.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.bakeryPositionItem

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ExpandableListItem(
    text: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues()
) {
    // Animates toward 180 degrees when expanded and 0 when collapsed, so the chevron points up
    // when open; a toggle mid-animation continues from the current angle.
    val chevronRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = CHEVRON_ROTATION_ANIMATION_LABEL
    )

    // Clickable comes before padding, so the padded area also reacts to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = { onExpandedChange(!expanded) })
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = HaloIcons.X16.Chevron1Down,
            modifier = Modifier.rotate(chevronRotation)
        )

        // Weight gives the title whatever width remains after the icon and spacing.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium
        )
    }
}

/**
 * Names the rotation animation in Compose tooling.
 */
private const val CHEVRON_ROTATION_ANIMATION_LABEL =
    "expandable_list_item_chevron_rotation"

@Preview
@Composable
private fun ExpandableListItemPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        // Collapsed and expanded samples use a no-op callback, so tapping them changes nothing.
        ExpandableListItem(
            text = "Eaque incidunt nesciunt tempore totam sint necessitatibus genio",
            expanded = false,
            onExpandedChange = {},
        )

        ExpandableListItem(
            text = "Eaque incidunt nesciunt tempore totam sint necessitatibus genio",
            expanded = true,
            onExpandedChange = {},
        )
    }
}
