/*
 * Renders an expandable card for one inventory in a report, with a three-state group checkbox and,
 * when expanded, one selectable row per position. The card holds no selection state. The caller
 * passes the list of selected position requests and gets clicks back through two callbacks, so
 * both checkbox states are worked out again from that list on every recomposition. The only local
 * state is whether the card is expanded. A skeleton card with similar proportions stands in while
 * data loads, and previews show both the card and the skeleton.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.thumbnailOrFullSize
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.dataContainer.DataContainer
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentPositionRequest
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.model.UiInventory
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.model.UiPosition
import androidx.compose.foundation.layout.Box
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder

/**
 * Draws the header (chevron, title, group checkbox), a divider and the date row, then the
 * positions if expanded. selectedItems may hold requests from other inventories, so it is filtered
 * or matched here instead of being treated as this card's own selection.
 */
@Composable
fun InventoryCard(
    inventory: UiInventory,
    selectedItems: List<IncidentPositionRequest>,
    onInventoryCheckedClick: (String) -> Unit,
    onPositionCheckedChange: (itemId: String, inventoryId: String) -> Unit
) {
    // Remembered per card instance and starts collapsed. Only tapping the card surface changes it,
    // and no callback reports it to the caller.
    var expanded by remember { mutableStateOf(false) }
    val icon = if (expanded) {
        HaloIcons.X16.chevron1Up
    } else {
        HaloIcons.X16.chevron1Down
    }

    Surface(
        modifier = Modifier
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                expanded = !expanded
            }
            .testTag("Reports_InventoriesGroupCard"),
        shape = HaloTheme.shapes.xxLarge,
        color = HaloTheme.colors.surfaceContainerLow
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.Top
            ) {
                // Shows an up chevron while expanded and a down chevron while collapsed, following
                // the expanded flag chosen above.
                Icon(
                    imageVector = icon,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = HaloTheme.colors.onSurface
                )

                // The weight makes the title take all width left over by the icon and checkbox.
                // This keeps the checkbox at the row's end even when a long title wraps.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    text = inventory.title,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium
                )

                // Counts selected requests whose localInventoryId equals this inventory's id,
                // whatever their itemId is.
                val positionsSize = selectedItems.filter {
                    it.localInventoryId == inventory.id
                }.size

                // Group checkbox reflects how many of this inventory's positions are selected
                val checkedState = when {
                    // The branches are checked in order. With 3 positions: 0 selected gives Off, 3
                    // gives On and 1 or 2 gives Indeterminate. An inventory with no positions and
                    // nothing selected stops at the first branch and shows Off. A count above the
                    // number of positions falls through to Indeterminate.
                    positionsSize == 0 -> ToggleableState.Off
                    positionsSize == inventory.items.size -> ToggleableState.On
                    else -> ToggleableState.Indeterminate
                }
                HaloCheckbox(
                    state = checkedState,
                    modifier = Modifier.align(Alignment.CenterVertically).testTag("Reports_InventoriesGroupCheckbox"),
                    onClick = { onInventoryCheckedClick(inventory.id) }
                )
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = HaloTheme.spacings.m4),
                thickness = 1.dp,
                color = HaloTheme.colors.surfaceContainerHigh,
            )

            // Stays visible whether the card is collapsed or expanded. Only the position rows
            // depend on the expanded flag.
            DataContainer(
                label = {
                    Text(
                        text = "Промучет",
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium
                    )
                },
                data = {
                    Text(
                        text = inventory.date,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyMedium
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
            )

            // Position rows are composed only while expanded, each with a spacer above it.
            // Collapsing removes them from the tree.
            if (expanded) {
                inventory.items.forEach { position ->
                    Spacer(Modifier.height(HaloTheme.spacings.m8))

                    // A position counts as checked if any selected request has the same itemId.
                    // Unlike the group count above, this test does not compare inventory ids.
                    val isPositionChecked = selectedItems.any {
                        position.itemId == it.itemId
                    }
                    Position(
                        position = position,
                        checked = isPositionChecked,
                        onCheckedChange = { onPositionCheckedChange(position.itemId, inventory.id) }
                    )
                }
            }
        }
    }
}

/**
 * Starts collapsed, so only the header and date show, with the repeated title wrapping over
 * several lines. The single position appears only after the card is tapped in interactive mode.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    InventoryCard(
        inventory = UiInventory(
            id = "123",
            title = "Кража от 23 июня Кража от 23 июня Кража от 23 июня Кража от 23 июня Кража от 23 июня",
            date = "23.06.2026",
            items = listOf(
                UiPosition(
                    itemId = "1",
                    localInventoryId = "111",
                    name = "Makarony",
                    quantity = "10 шт.",
                    photo = emptyImage
                ),
            )
        ),
        selectedItems = listOf(),
        onInventoryCheckedClick = {},
        onPositionCheckedChange = { _, _ -> }
    )
}

/**
 * Loading skeleton that mirrors the card: a 24dp square for the chevron, two 22dp bars for a
 * two-line title, a 24dp square for the checkbox, the same divider, then two bars for the label
 * and date row. It uses m4 padding where the real card uses m8.
 */
@Composable
fun InventoryCardPlaceholder() {
    Surface(
        modifier = Modifier,
        shape = HaloTheme.shapes.xxLarge,
        color = HaloTheme.colors.surfaceContainerLow
    ) {
        ShimmerContainer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m4)
        ) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    verticalAlignment = Alignment.Top
                ) {
                    Placeholder(Modifier.size(24.dp))
                    // The weight lets the title bars take the middle space, so the second 24dp
                    // square sits at the row's end like the real checkbox.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        Placeholder(Modifier.width(150.dp).height(22.dp))
                        Placeholder(Modifier.width(200.dp).height(22.dp))
                    }
                    Placeholder(Modifier.size(24.dp))
                }

                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = HaloTheme.spacings.m4),
                    thickness = 1.dp,
                    color = HaloTheme.colors.surfaceContainerHigh,
                )

                // SpaceBetween pushes the two bars to opposite edges, standing in for the label on
                // the left and the date value on the right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Placeholder(Modifier.width(100.dp).height(22.dp))
                    Placeholder(Modifier.width(100.dp).height(22.dp))
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewPlaceholder() {
    InventoryCardPlaceholder()
}

/**
 * One position row: thumbnail, then name over quantity, then a checkbox. onCheckedChange receives
 * the checkbox's new Boolean value, which InventoryCard ignores.
 */
@Composable
private fun Position(
    position: UiPosition,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        HaloAsyncImage(
            state = rememberHaloAsyncImageState(position.photo.thumbnailOrFullSize()),
            modifier = Modifier
                .clip(HaloTheme.shapes.small)
                .size(PRODUCT_IMAGE_SIZE),
        )
        Spacer(Modifier.width(HaloTheme.spacings.m4))
        // The weight gives the text column all the leftover width, keeping the checkbox flush
        // right however long the name is.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = position.name,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium
            )
            // Quantity uses outlineVariant so it reads as secondary to the name above it.
            Text(
                text = position.quantity,
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium
            )
        }
        Spacer(Modifier.width(HaloTheme.spacings.m4))
        // Kept at 18dp with almost square 1dp corners, smaller than the group checkbox in the
        // header, which takes its default size.
        HaloCheckbox(
            checked = checked,
            modifier = Modifier.size(18.dp).testTag("Reports_InventoriesItemCheckbox"),
            shape = RoundedCornerShape(1.dp),
            onCheckedChange = onCheckedChange,
        )
    }
}

/**
 * Width and height of each position thumbnail. The row aligns to Top, so taller text wraps below
 * the image's top edge rather than centring on it.
 */
private val PRODUCT_IMAGE_SIZE = 40.dp

/**
 * Lays out a loading skeleton; the placeholders inside draw themselves.
 */
@Composable
private fun ShimmerContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The modifier goes on the Box, so the caller's width and padding apply to the whole skeleton
    // content.
    Box(modifier = modifier) {
        content()
    }
}
