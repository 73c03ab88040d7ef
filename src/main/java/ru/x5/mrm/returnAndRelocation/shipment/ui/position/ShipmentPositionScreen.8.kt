/*
 * Renders one shipment position of the veterinary-risk kind with stacks as a scrolling list,
 * within a screen typed by the VMScreen base over its UI event, UI state and route event types.
 * The composable places a header row of three read-only quantity fields first, then a spacer, then
 * one row per stack, so the header scrolls away together with the stacks. A set of small private
 * helpers each unwrap a Boolean State into its current value.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIState
import ru.x5.una.base.navigation.VMScreen

class ShipmentPositionScreen : VMScreen<ShipmentPositionUIEvent, ShipmentPositionUIState, ShipmentPositionRouteEvent>() {

    companion object {
        /**
         * Prefixed to each stack id to build that stack's LazyColumn item key.
         */
        private const val VETERINARY_POSITION_STACK_KEY_PREFIX = "veterinary_position_stack_"
    }

    /**
     * Returns the state's current value when called; the three helpers below follow the same
     * pattern, each for its own flag.
     */
    private fun isProductionDateFieldFocused(productionDateFieldFocusedState: State<Boolean>): Boolean {
        return productionDateFieldFocusedState.value
    }

    private fun isExpirationDateFieldFocused(
        expirationDateFieldFocusedState: State<Boolean>
    ): Boolean {
        return expirationDateFieldFocusedState.value
    }

    private fun isAdditionalFieldsActive(
        isAdditionalFieldsActiveState: State<Boolean>
    ): Boolean {
        return isAdditionalFieldsActiveState.value
    }

    private fun isProductionDateLaterThenExpirationDateError(
        isProductionDateLaterThenExpirationDateErrorState: State<Boolean>
    ): Boolean {
        return isProductionDateLaterThenExpirationDateErrorState.value
    }

    /**
     * Takes everything it shows from the position argument and reads nothing else from the
     * screen's state.
     */
    @Composable
    private fun VeterinaryRiskPositionWithStacksContent(
        position: UiShipmentPosition.UiVeterinaryRiskPositionWithStacks
    ) {
        // Bottom content padding equal to the footer bar height adds that much empty space after
        // the last stack, so the last stack can scroll up past a region of that height.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = AppTheme.dimens.size.footerBarHeight),
        ) {
            item {
                Row(
                    modifier = Modifier
                        .background(AppTheme.colors.surface)
                        .padding(horizontal = AppTheme.dimens.offset.side),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each of the three fields gets weight 1f, so the row splits its width into
                    // equal thirds. All three quantities are formatted with the product's unit.
                    AppTextFieldNonEditable(
                        value = StockString(position.targetQuantity, position.product.unit),
                        modifier = Modifier.weight(1f),
                        title = stringResource(R.string.in_application),
                    )
                    AppTextFieldNonEditable(
                        value = StockString(position.product.stock, position.product.unit),
                        modifier = Modifier.weight(1f),
                        title = stringResource(R.string.balance),
                    )
                    AppTextFieldNonEditable(
                        value = StockString(position.veterinaryRiskQuantity, position.product.unit),
                        modifier = Modifier.weight(1f),
                        title = stringResource(R.string.count_by_vsd_short),
                    )
                }
            }
            item { Spacer(Modifier.height(AppTheme.dimens.offset.side)) }
            // Keys must be unique within the list, so two stacks sharing an id would fail. For
            // example, stack id 7 gives the key "veterinary_position_stack_7". Stable keys keep
            // each item's state attached to its stack when the list changes.
            items(
                items = position.stacks,
                key = { stack -> "$VETERINARY_POSITION_STACK_KEY_PREFIX${stack.id}" }
            ) { stack ->
                VeterinaryRiskPositionWithStackStackItem(stack)
            }
        }
    }

}
