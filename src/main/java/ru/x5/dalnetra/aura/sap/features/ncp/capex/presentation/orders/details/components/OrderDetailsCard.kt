/*
 * Renders one order's detail card by filling the header, products, info and footer slots of
 * OrderDetailsCardContainer from a UiOrderDetails. Every value shown is a string the model already
 * holds, and this code does no arithmetic or formatting of its own except passing the date and
 * time into a format string resource. Taps on a product row are passed out through onProductClick
 * with that row's UiOrderProduct. The footer keeps its own expand/collapse flag and uses it to
 * show or hide a breakdown of the total. A private preview builds sample data and draws the card
 * inside HaloTheme.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.components

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__created_at
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__createdAt_time_prefix
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__delivery
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__installation
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__items_sum
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__orders_status
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__positions_total
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__supplier_title
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__total

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardBodyItemProps
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderDetailsCardBodyItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.orderCard.detail.OrderDetailsCardContainer
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.orderCard.detail.OrderDetailsCardHeader
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components.colorFor
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components.stringFor
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.model.UiOrderDetails
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.model.UiOrderProduct
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus

/**
 * Stateless except for the footer's expansion flag. The caller owns the order data and decides
 * what a product tap does.
 */
@Composable
fun OrderDetailsCard(
    modifier: Modifier = Modifier,
    order: UiOrderDetails,
    onProductClick: (UiOrderProduct) -> Unit,
) {
    // Each lambda below fills one named slot of the shared container, which decides where the
    // slots are placed.
    OrderDetailsCardContainer(
        modifier = modifier,
        headerContent = {
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                // The status header is drawn only when status is non-null. The spacer and supplier
                // row below are drawn either way, so with no status the column starts with the
                // spacer gap.
                order.status?.let { status ->
                    OrderDetailsCardHeader(
                        title = stringResource(Res.string.features_sap_ncp_capex__orders_status),
                        labelText = stringFor(status),
                        labelColor = colorFor(status),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = HaloTheme.spacings.m8),
                    )
                }

                // Keeps a fixed gap between the status header and the supplier row.
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))

                // Shows supplierName exactly as given. The padding matches the status header so
                // both rows line up.
                OrderDetailsCardBodyItem(
                    leadingText = stringResource(Res.string.features_sap_ncp_capex__supplier_title),
                    trailingText = order.supplierName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = HaloTheme.spacings.m8),
                )
            }
        },
        productsContent = {
            LazyColumn(
                modifier = Modifier.weight(1f, false),
                contentPadding = PaddingValues(vertical = HaloTheme.spacings.m4),
            ) {
                // No key is passed, so rows are identified by their position in order.products.
                // The clickable modifier comes before padding, so the tap area covers the padded
                // space as well as the content. Each row forwards the whole item, not just its id.
                // The list's weight with fill false makes it no taller than its rows and no taller
                // than the space its parent has left.
                items(
                    items = order.products,
                ) { item ->
                    OrderDetailsItemCard(
                        image = item.image,
                        writeOffRequestNumber = item.writeOffRequestNumber,
                        name = item.name,
                        plu = item.plu,
                        quantity = item.quantity,
                        price = item.price,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onProductClick(item) }
                            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
                    )
                }
            }
        },
        infoContent = {
            // Информация о заказе
            Column(
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
            ) {
                // The format resource takes createdAtDate and createdAtTime as two arguments, in
                // that order. The resource text decides how they are joined.
                OrderDetailsCardBodyItem(
                    leadingText = stringResource(Res.string.features_sap_ncp_capex__created_at),
                    trailingText = stringResource(
                        resource = Res.string.features_sap_ncp_capex__createdAt_time_prefix,
                        order.createdAtDate,
                        order.createdAtTime
                    ),
                    variant = OrderCardBodyItemProps.Variant.Order,
                )

                // itemQuantity is shown as its own string and is not counted from the products
                // list, so the two can differ.
                OrderDetailsCardBodyItem(
                    leadingText = stringResource(Res.string.features_sap_ncp_capex__positions_total),
                    trailingText = order.itemQuantity,
                    variant = OrderCardBodyItemProps.Variant.Order,
                )
            }
        },
        footerContent = {
            // Информация о заказе
            Column(
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
            ) {
                // remember keeps the flag across recompositions of this slot. It starts collapsed
                // and is reset whenever the footer leaves composition.
                var isExpanded by remember { mutableStateOf(false) }
                // The chevron points up while the breakdown is open and down while it is closed,
                // showing what a tap will do.
                val iconResource = if (isExpanded) HaloIcons.X24.chevron1Up else HaloIcons.X24.chevron1Down

                // Tapping the total row expands or collapses the sum breakdown
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { isExpanded = !isExpanded },
                ) {
                    // One line with ellipsis, so a long localized label cannot push the total off
                    // the row.
                    Text(
                        text = stringResource(Res.string.features_sap_ncp_capex__total),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyLarge,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Start,
                    )

                    // The weighted spacer takes all free width and pushes the total and chevron to
                    // the end of the row.
                    Spacer(Modifier.weight(1f))

                    // A fixed gap stays between label and total even when the weighted spacer has
                    // shrunk to zero.
                    Spacer(Modifier.width(HaloTheme.spacings.m4))

                    // totalSum is shown verbatim. It is not checked against the three breakdown
                    // values.
                    Text(
                        text = order.totalSum,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleLarge,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.End,
                    )

                    Spacer(Modifier.width(HaloTheme.spacings.m2))

                    // A Row aligns children to the top by default, so the icon is centered
                    // vertically on its own to sit level with the larger title-style total.
                    Icon(
                        imageVector = iconResource,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }

                // Animates the breakdown in and out instead of adding or removing it at once.
                // While hidden, its content is not composed.
                AnimatedVisibility(
                    visible = isExpanded
                ) {
                    // The rows are stacked with no extra spacing. The outer column's spacedBy
                    // applies only between the total row and this block.
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Sum of the item positions, taken from positionsSum.
                        OrderDetailsCardBodyItem(
                            leadingText = stringResource(Res.string.features_sap_ncp_capex__items_sum),
                            trailingText = order.positionsSum,
                            variant = OrderCardBodyItemProps.Variant.Order,
                        )

                        // Delivery cost line, taken from deliveryPrice.
                        OrderDetailsCardBodyItem(
                            leadingText = stringResource(Res.string.features_sap_ncp_capex__delivery),
                            trailingText = order.deliveryPrice,
                            variant = OrderCardBodyItemProps.Variant.Order,
                        )

                        // Installation cost line, taken from installationPrice.
                        OrderDetailsCardBodyItem(
                            leadingText = stringResource(Res.string.features_sap_ncp_capex__installation),
                            trailingText = order.installationPrice,
                            variant = OrderCardBodyItemProps.Variant.Order,
                        )

                    }
                }
            }
        },
    )
}

/**
 * Draws the card on a light background so its edges show in the IDE preview.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFF0F0F0
)

@Composable
private fun OrderDetailsCardPreview() {
    // Two sample products built with an empty WebImage. The second uses a word and a single letter
    // for its request number and quantity, showing that these fields are displayed as raw strings.
    val mockProducts = listOf(
        UiOrderProduct(
            id = "1",
            unit = "шт.",
            categoryId = "1",
            image = WebImage(),
            writeOffRequestNumber = "12345",
            name = "Dynamitoron",
            plu = "298576598723495",
            quantity = "5 шт.",
            price = "1 250,00 ₽",
        ),
        UiOrderProduct(
            id = "2",
            unit = "шт.",
            categoryId = "1",
            image = WebImage(),
            writeOffRequestNumber = "ПЕРВЫЙ",
            name = "Set Exportum",
            plu = "55555",
            quantity = "s",
            price = "223 230,00 ₽",
        )
    )
    // Uses a non-null status so the header label is drawn. commentReject is null because the card
    // never reads it.
    val mockOrder = UiOrderDetails(
        id = "1",
        number = "ЗНП-1",
        commentReject = null,
        status = UiOrderStatus.COORDINATION_REJECTED,
        createdAtDate = "07.08.2025",
        createdAtTime = "07:38",
        supplierName = "Поставщик Пример",
        itemQuantity = "4",
        totalSum = "230 763,75 ₽",
        positionsSum = "202 230,00 ₽",
        deliveryPrice = "2 400,00 ₽",
        installationPrice = "2,100,00 ₽",
        products = mockProducts,
    )

    // Wrapped in HaloTheme because the card reads HaloTheme spacings, colors and typography. The
    // product click callback does nothing here.
    HaloTheme {
        OrderDetailsCard(
            order = mockOrder,
            onProductClick = {}
        )
    }

}
