/*
 * Draws one store order as a card in the coordination list. The header shows the order number with
 * a checkbox, and the body shows the store and the total sum, each next to a localized label. The
 * card keeps no selection state of its own: the caller owns the checked flag and the two
 * callbacks.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__price
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__store

import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardContainer
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardHeaderItemLine
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderDetailsCardBodyItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.model.UiStoreOrder

/**
 * The checkbox is fully controlled. It shows the given checked value and only forwards toggles
 * through onCheckedChange, so if the caller does not update checked, the box stays as it was.
 * totalSum and store are shown exactly as given, so any formatting must be done beforehand. The
 * click lambda is remembered with onClick and order as keys, so recompositions reuse one instance
 * until either changes. A new order value then rebuilds the lambda, so a tap reports the current
 * order and never a stale one. The test tags name each part for UI tests.
 */
@Composable
fun StoreOrderCard(
    order: UiStoreOrder,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit,
    onClick: (UiStoreOrder) -> Unit,
) = OrderCardContainer(
    modifier = modifier.testTag("ConsumablesCoordination_StoreCard"),
    headerContent = {
        OrderCardHeaderItemLine(
            title = {
                Text(
                    modifier = Modifier.testTag("ConsumablesCoordination_StoreCardNumber"),
                    text = order.number,
                )
            },
            trailingContent = {
                HaloCheckbox(
                    modifier = Modifier.testTag("ConsumablesCoordination_StoreCardCheckbox"),
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                )
            },
        )
    },
    bodyContent = {
        OrderDetailsCardBodyItem(
            modifier = Modifier.testTag("ConsumablesCoordination_StoreCardName"),
            leadingText = stringResource(Res.string.features_services_powers_ncp__store),
            trailingText = order.store,
        )
        OrderDetailsCardBodyItem(
            modifier = Modifier.testTag("ConsumablesCoordination_StoreCardSum"),
            leadingText = stringResource(Res.string.features_services_powers_ncp__price),
            trailingText = order.totalSum,
        )
    },
    onClick = remember(onClick, order) { { onClick(order) } },
)
