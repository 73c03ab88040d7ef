/*
 * Shows ShipmentPositionFooter twice, stacked in a Column inside AppTheme, using the same fake
 * excess-return alcohol position. The second copy also marks the item as internal, so the two
 * footer states can be compared one above the other.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

@Composable
private fun ShipmentRequestPositionFooterPreview() {
    // Both footers sit inside the same AppTheme, so any difference between them comes from their
    // arguments alone.
    AppTheme {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // Arguments are passed by position, so they must follow the order of
                // ShipmentPositionFooter's parameters. The seven lambdas do nothing, and the
                // fake("") position is copied with its return type, position type, references and
                // mark info overridden.
                ShipmentPositionFooter(
                    UiShipmentPosition.fake("").copy(
                        returnType = ReturnType.EXCESS,
                        shipmentPositionType = SellPositionType.Default,
                        references = UiShipmentPositionReferencesInfo.fake(""),
                        markInfo = UiShipmentMarkInfo.fake("").copy(
                            isAlcohol = true,
                        ),
                    ),
                    CountedQuantity(6f, 5f, 4f),
                    Modifier,
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                    true,
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // Same arguments as the first footer, except that markInfo also sets
                // isInternalMark to true.
                ShipmentPositionFooter(
                    UiShipmentPosition.fake("").copy(
                        returnType = ReturnType.EXCESS,
                        shipmentPositionType = SellPositionType.Default,
                        references = UiShipmentPositionReferencesInfo.fake(""),
                        markInfo = UiShipmentMarkInfo.fake("").copy(
                            isAlcohol = true,
                            isInternalMark = true
                        ),
                    ),
                    CountedQuantity(6f, 5f, 4f),
                    Modifier,
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                    true,
                )
            }
        }
    }
}
