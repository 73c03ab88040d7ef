/*
 * Builds the order details card from a UiOrderDetails and hands each part to
 * OrderDetailsCardContainer as a separate composable slot. The header and footer slots are built
 * only when the order has a status or a total sum, and null is passed otherwise. The products slot
 * is a lazy list of item cards, and the info slot is a fixed column of label and value rows. Data
 * flows one way: the order is read and rendered, and nothing is written back.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.components.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__approved_at
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__created_at
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__expense_item
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__positions_total
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__sum

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardBodyItemProps
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderDetailsCardBodyItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.orderCard.detail.OrderDetailsCardContainer
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.orderCard.detail.OrderDetailsCardHeader
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.components.colorFor
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.components.stringFor
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.UiOrderDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.UiOrderItem

/**
 * Takes an already formatted order, since dates and the total arrive as strings and are shown as
 * they are.
 */
@Composable
internal fun OrderDetailsCard(
    modifier: Modifier = Modifier,
    order: UiOrderDetails,
) {
    // The header and footer lambdas are created inside let, so a null status or null total sum
    // leaves that slot argument null rather than an empty composable.
    OrderDetailsCardContainer(
        modifier = modifier,
        headerContent = order.status?.let { status ->
            @Composable {
                // The same status value drives both the label text and its colour through
                // stringFor and colorFor, so the two always match. The test tag lets UI tests find
                // the header.
                OrderDetailsCardHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = HaloTheme.spacings.m8)
                        .testTag("ConsumablesOrderDetails_Status"),
                    title = order.title,
                    labelText = stringFor(status),
                    labelColor = colorFor(status)
                )
            }
        },
        productsContent = {
            OrderDetailsProductsCard(
                products = order.products,
                modifier = Modifier.weight(1f, fill = false)
            )
        },
        infoContent = {
            Column(
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                horizontalAlignment = Alignment.Start
            ) {
                // The created-at row has no null check and is always shown.
                OrderDetailsCardBodyItem(
                    variant = OrderCardBodyItemProps.Variant.Order,
                    leadingText = stringResource(Res.string.features_services_powers_ncp__created_at),
                    trailingText = order.createdAt,
                )
                // The approved-at row is emitted only when approvedAt is non-null. A missing
                // approval removes the row instead of showing a blank value.
                order.approvedAt?.let { approvedAt ->
                    OrderDetailsCardBodyItem(
                        variant = OrderCardBodyItemProps.Variant.Order,
                        leadingText = stringResource(Res.string.features_services_powers_ncp__approved_at),
                        trailingText = approvedAt,
                    )
                }
                OrderDetailsCardBodyItem(
                    variant = OrderCardBodyItemProps.Variant.Order,
                    leadingText = stringResource(Res.string.features_services_powers_ncp__expense_item),
                    trailingText = order.expenseGroup,
                )
                // The quantity is turned into text by interpolation, so an itemQuantity of 3 is
                // shown as "3" with no unit or formatting.
                OrderDetailsCardBodyItem(
                    variant = OrderCardBodyItemProps.Variant.Order,
                    leadingText = stringResource(Res.string.features_services_powers_ncp__positions_total),
                    trailingText = "${order.itemQuantity}",
                )
            }
        },
        footerContent = order.totalSum?.let { totalSum ->
            @Composable {
                // The FinalCost variant sets the total apart from the plain Order rows above it.
                // The test tag marks it for UI tests.
                OrderDetailsCardBodyItem(
                    modifier = Modifier
                        .padding(horizontal = HaloTheme.spacings.m8)
                        .testTag("ConsumablesOrderDetails_TotalSum"),
                    variant = OrderCardBodyItemProps.Variant.FinalCost,
                    leadingText = stringResource(Res.string.features_services_powers_ncp__sum),
                    trailingText = totalSum,
                )
            }
        }
    )
}

/**
 * The caller passes weight(1f, fill = false), so the list gets at most the height left in the
 * container's column. It can be shorter when there are few products.
 */
@Composable
private fun OrderDetailsProductsCard(
    modifier: Modifier = Modifier,
    products: List<UiOrderItem>,
) {
    // remember(products) keeps the same content lambda across recompositions while the new list
    // equals the previous one, because keys are compared with equals. The lambda is rebuilt only
    // when the product list actually changes.
    LazyColumn(
        modifier = modifier,
        content = remember(products) {
            {
                // No key is given to items, so each row is identified by its position. Inserting
                // or reordering products shifts any per-row state by index.
                items(products) { product ->
                    OrderDetailsItemCard(
                        image = product.image,
                        name = product.name,
                        plu = product.plu,
                        quantity = product.quantity,
                        label = product.label,
                        price = product.price,
                        deliveryAt = product.deliveryAt,
                    )
                }
            }
        }
    )
}

@Composable
private fun OrderDetailsCardPreview() {
    HaloTheme {
    }
}
