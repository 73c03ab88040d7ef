/*
 * Holds one composable lambda that lays out two ShipmentPositionCard items in a Column. Both cards
 * get the same hard-coded UiShipmentPositionInfo with id "0", a target of 320 and a quantity of 0.
 * Each card is stretched to full width with an empty click handler, so tapping a card changes
 * nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.model.UiShipmentProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPositionInfo

internal object `ComposableSingletons$ShipmentPositionCardKt` {

    // Two sample cards stacked in a column
    internal val `lambda$-2101131756`: @Composable () -> Unit = {
        Column {
            // With quantity 0f against a target of 320f, isTargetQuantityReached on this info
            // evaluates to false, because 0 >= 320 fails.
            ShipmentPositionCard(
                UiShipmentPositionInfo(
                    "0",
                    UiShipmentProduct("Напиток COCA-COLA газ.ПЭТ  2.0л", "1860", null, ProductUnit.ST, null),
                    320f,
                    0f,
                ),
                Modifier.fillMaxWidth(),
                onClick = {},
            )
            // The arguments match the first card exactly, so both cards show the same data.
            ShipmentPositionCard(
                UiShipmentPositionInfo(
                    "0",
                    UiShipmentProduct("Напиток COCA-COLA газ.ПЭТ  2.0л", "1860", null, ProductUnit.ST, null),
                    320f,
                    0f,
                ),
                Modifier.fillMaxWidth(),
                onClick = {},
            )
        }
    }
}
