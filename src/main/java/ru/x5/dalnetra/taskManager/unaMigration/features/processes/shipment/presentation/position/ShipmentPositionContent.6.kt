/*
 * Shows a shipment position that carries veterinary-risk stacks as one scrolling list: a row of
 * three read-only quantity fields comes first, then a small gap, then one entry per stack. Each
 * stack entry gets the same onIntent callback, so stack actions go back to the caller. The private
 * Boolean helpers only return the current value of the State they are given.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

/**
 * Reading State.value inside composition makes the calling composable recompose when that state
 * changes.
 */
private fun isProductionDateFieldFocused(isProductionDateFocusedState: State<Boolean>): Boolean =
    isProductionDateFocusedState.value

private fun isExpirationDateFieldFocused(isExpirationDateFocusedState: State<Boolean>): Boolean =
    isExpirationDateFocusedState.value

private fun isAdditionalFieldsActive(
    isAdditionalFieldsActiveState: State<Boolean>,
): Boolean = isAdditionalFieldsActiveState.value

/**
 * Returns whatever the caller's state holds; no dates are compared here.
 */
private fun isProductionDateLaterThenExpirationDateError(
    isProductionDateLaterThenExpirationDateErrorState: State<Boolean>,
): Boolean {
    return isProductionDateLaterThenExpirationDateErrorState.value
}

@Composable
private fun VeterinaryRiskPositionWithStacksContent(
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    position: UiShipmentPosition.UiVeterinaryRiskPositionWithStacks,
) {
    // The 72 dp bottom padding is added inside the scrollable area, after the last stack, so the
    // list itself keeps its full height.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(bottom = 72.dp),
    ) {
        // The header is a list item, so it scrolls away with the stacks instead of staying pinned.
        item {
            // Each of the three fields has weight(1f), so each takes an equal third of the row
            // width.
            Row(
                modifier = Modifier
                    .background(color = HaloTheme.colors.surface)
                    .padding(horizontal = HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Empty onValueChange plus NON_MODIFIABLE makes the field display-only; all three
                // values are formatted with the product's unit.
                HaloTextField(
                    modifier = Modifier.weight(1f),
                    value = position.targetQuantity.StockString(position.product.unit),
                    onValueChange = {},
                    label = {
                        Text("К размещению")
                    },
                    state = HaloTextFieldState.NON_MODIFIABLE,
                )

                HaloTextField(
                    modifier = Modifier.weight(1f),
                    value = position.product.stock.StockString(position.product.unit),
                    onValueChange = {},
                    label = {
                        Text("В зоне ветеринарного риска")
                    },
                    state = HaloTextFieldState.NON_MODIFIABLE,
                )

                HaloTextField(
                    modifier = Modifier.weight(1f),
                    value = position.veterinaryRiskQuantity.StockString(position.product.unit),
                    onValueChange = {},
                    label = {
                        Text("Осталось")
                    },
                    state = HaloTextFieldState.NON_MODIFIABLE,
                )
            }
        }

        item {
            SizeSpacer(8.dp)
        }

        // Keys must be unique in a LazyColumn, so two stacks with the same id would clash; stable
        // keys keep each row's state with its stack when the list changes.
        items(
            items = position.stacks,
            key = { stack -> "veterinary_position_stack_${stack.id}" },
        ) { stack ->
            VeterinaryRiskPositionStackItem(
                item = stack,
                onIntent = onIntent,
            )
        }
    }
}
