package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__add
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__in_document
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__in_stock
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__no_stacks_for_this_product
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__stacks_of_product_in_document

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

/**
 * Screen for an unmarked alcohol position: document and stock quantities, a header with an add
 * button, then one row per bottling date. When there are no dates, an empty-state message is shown
 * in their place.
 */
@Composable
private fun UnmarkedAlcoholPositionContent(
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    position: UiShipmentPosition.UiUnmarkedAlcoholPosition,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 72dp of bottom padding lets the last bottling date scroll clear of the bottom edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 72.dp),
        ) {
            item {
                Row(
                    modifier = Modifier
                        .background(color = HaloTheme.colors.surface)
                        .padding(horizontal = HaloTheme.spacings.m8),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Read-only display: the empty onValueChange and NON_MODIFIABLE state mean the
                    // user cannot edit it. Both fields use weight(1f), so they split the row width
                    // equally.
                    HaloTextField(
                        text = position.targetQuantity.StockString(position.product.unit),
                        onTextChange = { },
                        modifier = Modifier.weight(1f),
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(text = stringResource(Res.string.features_shipment__in_document)) },
                    )
                    // Formatted in the same product unit as the document quantity, so the two
                    // values can be compared directly.
                    HaloTextField(
                        text = position.product.stock.StockString(position.product.unit),
                        onTextChange = { },
                        modifier = Modifier.weight(1f),
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(text = stringResource(Res.string.features_shipment__in_stock)) },
                    )
                }
            }

            item {
                Row(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .background(color = HaloTheme.colors.background)
                        .padding(top = HaloTheme.spacings.m8),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title is uppercased at display time and limited to one line, ending with
                    // an ellipsis if it is cut.
                    Text(
                        text = stringResource(Res.string.features_shipment__stacks_of_product_in_document)
                            .uppercase(),
                        modifier = Modifier.padding(start = HaloTheme.spacings.m8),
                        style = HaloTheme.typography.labelMedium,
                        color = HaloTheme.colors.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The click only sends an intent. The component decides how a new bottling
                    // date is added.
                    HaloPrimarySmallButton(
                        onClick = { onIntent(ShipmentPositionComponent.Intent.BottlingDateAddClick) },
                        modifier = Modifier.padding(HaloTheme.spacings.m4),
                    ) {
                        Text(text = stringResource(Res.string.features_shipment__add))
                    }
                }
            }

            // Keys must be unique within the LazyColumn, and Compose throws on a duplicate. Two
            // bottling dates with the same id would crash the list. Stable keys also keep each
            // row's state attached to its date when the list changes.
            items(
                items = position.bottlingDates,
                key = {
                    "bottling_date_" + it.id
                },
            ) { bottlingDate ->
                UnmarkedAlcoholBottlingDateItem(
                    bottlingDate = bottlingDate,
                    position = position,
                    onIntent = onIntent,
                )
            }
        }

        // Drawn after the LazyColumn, so it sits on top of it and is centered over the whole
        // screen. Its transparent background leaves the two header items visible underneath.
        if (position.bottlingDates.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                LegacyListEmptyState(
                    text = stringResource(Res.string.features_shipment__no_stacks_for_this_product),
                    icon = HaloIcons.X24.box,
                    background = HaloTheme.colors.transparent,
                )
            }
        }
    }
}
