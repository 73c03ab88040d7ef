/*
 * Stateless Compose building blocks for the parcel inventory screen: a bottom bar with scan and
 * finish actions, a header naming the inventory type with a cancel action, a banner with the
 * number of parcels still to scan, an all-scanned message, a card per unscanned parcel and a shelf
 * picker list. None of them hold state; every user action goes out through a lambda the caller
 * passes in, and the displayed values come straight from UiInventory, UiUnscannedParcel and Shelf.
 * Test tags on the interactive elements come from fixed strings or InventoryLocators, so UI tests
 * depend on them staying unchanged.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import aura.features.fivepost.inventory.presentation.generated.resources.Res
import aura.features.fivepost.inventory.presentation.generated.resources.ic_barcode_scanner
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_choose_self_message
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_all_parcels_scanned
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_cancel_inventory
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_current_inventory
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_finish_inventory
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_need_to_scan_parcels_count
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_type_planned
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_unscanned_parcel_extra_barcode
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_unscanned_parcel_order
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_unscanned_parcel_partner_barcode
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__inventory_type_local

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloGhostLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloFilledIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.inventory.presentation.locators.InventoryLocators
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.UiInventory
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.UiUnscannedParcel

/**
 * Bottom action bar: a square scan icon button followed by a full-width finish button, both
 * forwarding taps to the given callbacks without extra logic.
 */
@Composable
fun InventoryBottomBar(
    onScanButtonClick: () -> Unit,
    onCompleteButtonClick: () -> Unit,
) {
    // The shadow elevation lifts the bar above the scrolling content so it reads as a separate
    // strip at the bottom.
    Surface(
        color = HaloTheme.colors.surface,
        shadowElevation = BOTTOM_BAR_ELEVATION,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        ) {
            HaloFilledIconButton(
                onClick = onScanButtonClick,
                modifier = Modifier.testTag("InventoryScreenContent_ScanButton"),
            ) {
                Icon(
                    painter = painterResource(Res.drawable.ic_barcode_scanner),
                    contentDescription = null,
                )
            }
            // In a Row, children without weight are measured in order with whatever width is left,
            // so fillMaxWidth here takes the space remaining after the icon button and one m8 gap;
            // putting this button first would leave the icon no width.
            HaloPrimaryLargeButton(
                onClick = onCompleteButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("InventoryScreenContent_FinishButton"),

                ) { Text(stringResource(Res.string.inventory__five_post_inventory_finish_inventory)) }
        }
    }
}

/**
 * Header showing which kind of inventory is running, a fixed subtitle, and a cancel button that
 * only calls onCancelClicked.
 */
@Composable
fun InventoryStatus(
    inventory: UiInventory,
    onCancelClicked: () -> Unit,
) {
    // The when is used as an expression over the enum, so it must be exhaustive: adding a new
    // UiInventory.Type fails to compile until a string is mapped here.
    val type = when (inventory.type) {
        UiInventory.Type.LOCAL -> Res.string.inventory__inventory_type_local
        UiInventory.Type.PLANNED -> Res.string.inventory__five_post_inventory_type_planned
    }
    Surface(color = HaloTheme.colors.surface) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
        ) {
            Text(
                text = stringResource(type),
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
            )
            Text(
                text = stringResource(Res.string.inventory__five_post_inventory_current_inventory),
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
            )
            // Start padding is zeroed so the button label begins at the same left edge as the two
            // texts above it instead of being indented by the button's own padding; only the end
            // keeps m16.
            HaloGhostLargeButton(
                onClick = onCancelClicked,
                contentPadding = PaddingValues(
                    start = 0.dp,
                    end = HaloTheme.spacings.m16,
                ),
                modifier = Modifier.testTag("InventoryScreenContent_CancelInventoryButton"),
            ) {
                Text(stringResource(Res.string.inventory__five_post_inventory_cancel_inventory))
            }
        }
    }
}

/**
 * Banner with the number of parcels still to scan; count is passed as the format argument of the
 * string resource, and this function applies no plural or zero handling of its own.
 */
@Composable
fun ParcelsCount(
    count: Int,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = HaloTheme.colors.surfaceVariant,
    ) {
        Text(
            stringResource(
                Res.string.inventory__five_post_inventory_need_to_scan_parcels_count,
                count,
            ),
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            style = HaloTheme.typography.labelMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )
    }
}

/**
 * Message shown when no parcels remain; the caller's modifier goes on the Surface, so placement
 * and size are decided by the caller while the text keeps a fixed 8 dp side padding.
 */
@Composable
fun AllParcelsScanned(
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        color = HaloTheme.colors.surface,
    ) {
        // TextAlign.Center centres each line within the Text's width, so a long message wraps into
        // centred lines.
        Text(
            text = stringResource(Res.string.inventory__five_post_inventory_all_parcels_scanned),
            modifier = Modifier.padding(horizontal = 8.dp),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Card for one unscanned parcel with three label, dots, value rows: order id, partner barcode, and
 * omniBarcode under the extra-barcode label.
 */
@Composable
fun InventoryUnscannedParcelItem(
    parcel: UiUnscannedParcel,
) {
    Surface(color = HaloTheme.colors.surface) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // The order row uses bodyLarge and onSurface while the two barcode rows use bodyMedium
            // and onSurfaceVariant, making the order id the most prominent line of the card.
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.inventory__five_post_inventory_unscanned_parcel_order),
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface,
                )
                Dots()
                Text(
                    text = parcel.clientOrderId,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.inventory__five_post_inventory_unscanned_parcel_partner_barcode),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
                Dots()
                Text(
                    text = parcel.partnerBarcode,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.inventory__five_post_inventory_unscanned_parcel_extra_barcode),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
                Dots()
                // The value shown under the extra-barcode label is parcel.omniBarcode, so changing
                // either the label or the field changes what this row means.
                Text(
                    text = parcel.omniBarcode,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }
        }
    }
}

// Three small round dots separating a label from its value.
@Composable
private fun Dots() {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // Each dot is DOT_SIZE wide with an m4 gap between neighbours, so the separator is 12 dp
        // of dots plus two m4 gaps.
        repeat(3) {
            // The background with CircleShape is drawn over the box's measured 4 dp square, which
            // turns each square into a round dot.
            Box(
                modifier = Modifier
                    .background(
                        color = HaloTheme.colors.onSurfaceVariant,
                        shape = CircleShape,
                    )
                    .size(DOT_SIZE)
            )
        }
    }
}

/**
 * Shelf selection sheet content: a prompt, a divider, then a lazily built list with one tappable
 * row per shelf.
 */
@Composable
fun InventoryShelfPickerContent(
    shelves: List<Shelf>,
    onShelfSelected: (shelf: Shelf) -> Unit,
) {
    Column(modifier = Modifier.padding(HaloTheme.spacings.m8)) {
        Text(
            text = stringResource(Res.string.inventory__five_post_choose_self_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m8),
            color = HaloTheme.colors.onSurface,
        )
        LegacyContentDivider()
        // Only visible rows are composed, so long shelf lists stay cheap; with an empty list just
        // the prompt and divider appear.
        LazyColumn {
            // Keying by shelf id keeps each row's composition tied to its shelf when the list
            // changes; ids must be unique within the list, because LazyColumn rejects duplicate
            // keys.
            items(
                items = shelves,
                key = { it.id },
            ) { shelf ->
                ShelfPickerItem(
                    shelf = shelf,
                    onShelfSelected = onShelfSelected,
                )
            }
        }
    }
}

/**
 * Shadow depth of the bottom bar, used only by InventoryBottomBar.
 */
private val BOTTOM_BAR_ELEVATION = 4.dp
/**
 * Diameter of each separator dot drawn by Dots.
 */
private val DOT_SIZE = 4.dp

/**
 * One row of the shelf picker: the shelf number; a tap hands the shelf to onShelfSelected.
 */
@Composable
private fun ShelfPickerItem(
    shelf: Shelf,
    onShelfSelected: (shelf: Shelf) -> Unit,
) {
    // The text is the shelf number only; the id is used just for the test tag and list key.
    Text(
        text = shelf.shelfNo,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onShelfSelected(shelf) }
            .padding(vertical = HaloTheme.spacings.m4)
            .testTag(InventoryLocators.ShelfPicker.shelfRow(shelf.id)),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.bodyLarge,
    )
}
