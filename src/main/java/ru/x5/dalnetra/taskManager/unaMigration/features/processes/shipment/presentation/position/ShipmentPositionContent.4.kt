/*
 * Renders parts of the shipment position screen: an action footer and a read-only row of
 * quantities. PositionFooter passes the counted quantity from State to ShipmentPositionFooter and
 * maps each of the footer's callbacks to one Intent sent through onIntent. DefaultPositionContent
 * shows the planned quantity and the product stock side by side. Neither function keeps state of
 * its own; all data arrives through parameters.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.ShipmentPositionFooter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.State

/**
 * Each callback is wrapped in remember keyed on onIntent, so the footer gets the same lambda
 * instances across recompositions until onIntent changes. forceFocusOnQuantity is recomputed only
 * when position changes, and is true only for UiSimplePosition.
 */
@Composable
private fun PositionFooter(
    uiState: State,
    onIntent: (Intent) -> Unit,
    position: UiShipmentPosition,
    modifier: Modifier = Modifier,
) {
    ShipmentPositionFooter(
        modifier = modifier,
        position = position,
        countedQuantity = uiState.countedQuantity,
        onInheritQuantityClicked = remember(onIntent) {
            {
                onIntent(Intent.InheritQuantityClick)
            }
        },
        onQuantityChange = remember(onIntent) {
            {
                // The value the footer reports is passed unchanged into QuantityChange. Any
                // parsing or validation happens wherever the intent is handled.
                onIntent(Intent.QuantityChange(it))
            }
        },
        onQuantityCorrectionClicked = remember(onIntent) {
            {
                onIntent(Intent.QuantityCorrectionClick)
            }
        },
        onQuantitySumClicked = remember(onIntent) {
            {
                onIntent(Intent.QuantitySumClick)
            }
        },
        onScanClicked = remember(onIntent) {
            {
                onIntent(Intent.ScanClick)
            }
        },
        onReadyClicked = remember(onIntent) {
            {
                onIntent(Intent.ReadyClick)
            }
        },
        onEditQuantityClicked = remember(onIntent) {
            {
                onIntent(Intent.EditQuantityClick)
            }
        },
        forceFocusOnQuantity = remember(position) { position is UiShipmentPosition.UiSimplePosition },
    )
}

/**
 * The row has surface background and m8 padding on the start, end and bottom, but none on top. Top
 * alignment keeps both fields aligned at their headers.
 */
@Composable
private fun DefaultPositionContent(position: UiShipmentPosition) {
    Row(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Plan quantity is shown with the product's unit through StockString. The state is
        // NON_MODIFIABLE and onValueChange is a no-op, so edits never reach the caller.
        HaloTextField(
            modifier = Modifier.weight(1f),
            state = HaloTextFieldState.NON_MODIFIABLE,
            text = position.targetQuantity.StockString(position.product.unit),
            header = {
                HaloTextFieldHeader.default(
                    mainText = GTransferRes.string.shipment_position_content_plan_qty.compose(),
                )
            },
            onValueChange = {}
        )
        // Both fields take weight 1f, so they share the width equally after this m4 gap.
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
        // Stock is read from position.product, unlike the plan quantity, which comes from the
        // position. Its header adds a warehouse icon that the plan field lacks.
        HaloTextField(
            modifier = Modifier.weight(1f),
            state = HaloTextFieldState.NON_MODIFIABLE,
            text = position.product.stock.StockString(position.product.unit),
            header = {
                HaloTextFieldHeader.default(
                    mainText = GTransferRes.string.shipment_position_content_stock.compose(),
                    leftIcon = SharedAssets.icons.warehouse,
                )
            },
            onValueChange = {}
        )
    }
}
