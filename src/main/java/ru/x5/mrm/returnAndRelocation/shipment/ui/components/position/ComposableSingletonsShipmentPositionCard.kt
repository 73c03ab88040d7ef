/*
 * Holds a composable lambda that stacks two ShipmentPositionCard calls in a Column. Each card gets
 * its own UiShipmentPositionInfo with target quantity 320 and quantity 0, a full-width Modifier
 * and an empty trailing lambda.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components.position

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.model.UiShipmentProduct
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPositionInfo

object `ComposableSingletons$ShipmentPositionCardKt` {

    // Sample content: two position cards stacked in a column
    internal val `lambda$-1494194627`: @Composable () -> Unit = {
        Column {
            // With quantity 0 and target 320, isTargetQuantityReached on this info returns false,
            // because 0 >= 320 fails.
            ShipmentPositionCard(
                UiShipmentPositionInfo(
                    "0",
                    UiShipmentProduct(
                        "Напиток COCA-COLA газ.ПЭТ  2.0л",
                        "1860",
                        null,
                        ProductUnit.ST,
                        null
                    ),
                    320f,
                    0f
                ),
                Modifier.fillMaxWidth()
            ) {}
            // The second card repeats the first card's arguments exactly, including the id "0", so
            // the column shows two identical entries.
            ShipmentPositionCard(
                UiShipmentPositionInfo(
                    "0",
                    UiShipmentProduct(
                        "Напиток COCA-COLA газ.ПЭТ  2.0л",
                        "1860",
                        null,
                        ProductUnit.ST,
                        null
                    ),
                    320f,
                    0f
                ),
                Modifier.fillMaxWidth()
            ) {}
        }
    }
}
