package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.ShipmentPositionFooter
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIState
import ru.x5.una.base.navigation.VMScreen

class ShipmentPositionScreen :
    VMScreen<ShipmentPositionUIEvent, ShipmentPositionUIState, ShipmentPositionRouteEvent>() {

    /**
     * Each footer callback only posts a UI event. The lambdas are passed by position, so their
     * order must match ShipmentPositionFooter's parameters; swapping two no-argument lambdas still
     * compiles but sends the wrong event. requestFocus is keyed on position, so it is recomputed
     * only when a different position arrives.
     */
    @Composable
    private fun PositionFooter(position: UiShipmentPosition, modifier: Modifier = Modifier) {
        // Only simple positions get the quantity field focused right away
        val requestFocus = remember(position) { position is UiShipmentPosition.UiSimplePosition }
        ShipmentPositionFooter(
            position,
            uiState.countedQuantity,
            modifier,
            { postEvent(ShipmentPositionUIEvent.InheritQuantityClick) },
            { postEvent(ShipmentPositionUIEvent.QuantityChange(it)) },
            { postEvent(ShipmentPositionUIEvent.QuantityCorrectionClick) },
            { postEvent(ShipmentPositionUIEvent.QuantitySumClick) },
            { postEvent(ShipmentPositionUIEvent.ScanClick) },
            { postEvent(ShipmentPositionUIEvent.ReadyClick) },
            { postEvent(ShipmentPositionUIEvent.EditQuantityClick) },
            requestFocus
        )
    }

    @Composable
    private fun DefaultPositionContent(position: UiShipmentPosition) {
        // The requested quantity and the stock sit side by side, and equal weights split the row
        // width in half.
        Row(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(horizontal = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both values are formatted with the product's own unit, so they read in the same
            // measure.
            AppTextFieldNonEditable(
                text = StockString(position.targetQuantity, position.product.unit),
                modifier = Modifier.weight(1f),
                labelText = stringResource(R.string.in_application)
            )
            AppTextFieldNonEditable(
                text = StockString(position.product.stock, position.product.unit),
                modifier = Modifier.weight(1f),
                labelText = stringResource(R.string.balance)
            )
        }
    }
}
