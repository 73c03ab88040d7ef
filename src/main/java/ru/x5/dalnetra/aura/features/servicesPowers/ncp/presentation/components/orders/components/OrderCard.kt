/*
 * Draws one consumables order as a clickable card whose header shows the order number, an optional
 * status badge and a chevron, and whose body lists label and value rows. OrderCard fills the
 * header and body slots of OrderCardContainer and passes the click callback straight to it. The
 * badge text comes from stringFor and its color from colorFor, and both are keyed on the same
 * status value. Created date, expense item and position count rows are always drawn, while
 * approval date, supply date, supply scheme and sum rows appear only when their value is non-null.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__approved_at
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__created_at
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__expense_item
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__positions_total
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__status_await_creation
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__status_coordinated
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__status_coordination_in_progress
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__status_coordination_rejected
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__status_coordination_required
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__status_created
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__status_created_in_gk
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__status_created_partially
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__status_delivered
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__status_delivered_partially
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__status_deleted
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__status_rejected_by_sm
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__status_rejected_by_tm
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__sum
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__supply_date
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__supply_scheme

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderDetailsCardBodyItem
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardContainer
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardHeaderItemLine
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.UiOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.UiOrderStatus

/**
 * Each row value is passed through from UiOrder unchanged except itemQuantity, which is turned
 * into text with toString, so 12 shows as "12". Only the number, status, created date, expense
 * group, quantity and sum nodes carry test tags, so changing a tag string changes what testTag
 * lookups find.
 */
@Composable
internal fun OrderCard(
    order: UiOrder,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = OrderCardContainer(
    modifier = modifier,
    headerContent = {
        OrderCardHeaderItemLine(
            title = { Text(text = order.number, modifier = Modifier.testTag("ConsumablesOrders_OrderCardNumber")) },
            trailingContent = {
                Row(
                    modifier = Modifier.padding(vertical = HaloTheme.spacings.m1),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
                ) {
                    // A null status draws no badge, leaving the chevron as the only child of the
                    // Row.
                    order.status?.let {
                        // The color and the text are both derived from the same status, so a
                        // badge's tint and wording always stay paired.
                        HaloMediumLabel(colorFor(it)) {
                            Text(text = stringFor(it), modifier = Modifier.testTag("ConsumablesOrders_OrderCardStatus"))
                        }
                    }
                    // The chevron is decorative, and its null contentDescription keeps
                    // accessibility services from announcing it, since the whole container handles
                    // the click. Its start padding adds to the Row's m2 spacing when a badge
                    // precedes it.
                    Icon(
                        imageVector = HaloIcons.X16.chevron1Right,
                        contentDescription = null,
                        modifier = Modifier.padding(start = HaloTheme.spacings.m2)
                    )
                }
            }
        )
    },
    bodyContent = {
        OrderDetailsCardBodyItem(
            leadingText = stringResource(Res.string.features_services_powers_ncp__created_at),
            trailingText = order.createdAt,
            modifier = Modifier.testTag("ConsumablesOrders_OrderCardCreatedAt")
        )
        order.approvedAt?.let {
            // This row is drawn only when approvedAt is non-null, and it has no test tag, unlike
            // the always-present rows.
            OrderDetailsCardBodyItem(
                leadingText = stringResource(Res.string.features_services_powers_ncp__approved_at),
                trailingText = it
            )
        }
        order.deliveryAt?.let {
            // deliveryAt is shown under the supply-date label, and the row is skipped when the
            // value is null.
            OrderDetailsCardBodyItem(
                leadingText = stringResource(Res.string.features_services_powers_ncp__supply_date),
                trailingText = it
            )
        }
        OrderDetailsCardBodyItem(
            leadingText = stringResource(Res.string.features_services_powers_ncp__expense_item),
            trailingText = order.expenseGroup,
            modifier = Modifier.testTag("ConsumablesOrders_OrderCardExpenseGroup")
        )
        order.supplyScheme?.let {
            // When supplyScheme is null, this row is omitted and the quantity row follows the
            // expense item directly.
            OrderDetailsCardBodyItem(
                leadingText = stringResource(Res.string.features_services_powers_ncp__supply_scheme),
                trailingText = it
            )
        }
        OrderDetailsCardBodyItem(
            leadingText = stringResource(Res.string.features_services_powers_ncp__positions_total),
            trailingText = order.itemQuantity.toString(),
            modifier = Modifier.testTag("ConsumablesOrders_OrderCardItemQuantity")
        )
        order.totalSum?.let {
            // This row is tagged even though it is optional, so a lookup by its tag finds no node
            // when totalSum is null.
            OrderDetailsCardBodyItem(
                leadingText = stringResource(Res.string.features_services_powers_ncp__sum),
                trailingText = it,
                modifier = Modifier.testTag("ConsumablesOrders_OrderCardTotalSum")
            )
        }
    },
    onClick = onClick
)

/**
 * The label is resolved through stringResource, so this function must run inside composition and
 * its text follows the active resource configuration. It is public, unlike OrderCard, so callers
 * outside this file can reuse the same status wording.
 */
@Composable
fun stringFor(status: UiOrderStatus): String {
    // This when has no else branch, so any new UiOrderStatus value must get a case here and in
    // colorFor before the code compiles.
    return when (status) {
        UiOrderStatus.AWAIT_CREATION -> stringResource(Res.string.features_services_powers_ncp__status_await_creation)
        UiOrderStatus.COORDINATED -> stringResource(Res.string.features_services_powers_ncp__status_coordinated)
        UiOrderStatus.COORDINATION_REQUIRED -> stringResource(Res.string.features_services_powers_ncp__status_coordination_required)
        UiOrderStatus.COORDINATION_REJECTED -> stringResource(Res.string.features_services_powers_ncp__status_coordination_rejected)
        UiOrderStatus.CREATED -> stringResource(Res.string.features_services_powers_ncp__status_created)
        UiOrderStatus.CREATED_PARTIALLY -> stringResource(Res.string.features_services_powers_ncp__status_created_partially)
        UiOrderStatus.DELIVERED -> stringResource(Res.string.features_services_powers_ncp__status_delivered)
        UiOrderStatus.DELIVERED_PARTIALLY -> stringResource(Res.string.features_services_powers_ncp__status_delivered_partially)
        UiOrderStatus.DELETED -> stringResource(Res.string.features_services_powers_ncp__status_deleted)
        UiOrderStatus.COORDINATION_IN_PROGRESS -> stringResource(Res.string.features_services_powers_ncp__status_coordination_in_progress)
        UiOrderStatus.CREATED_IN_GK -> stringResource(Res.string.features_services_powers_ncp__status_created_in_gk)
        UiOrderStatus.REJECTED_BY_SM -> stringResource(Res.string.features_services_powers_ncp__status_rejected_by_sm)
        UiOrderStatus.REJECTED_BY_TM -> stringResource(Res.string.features_services_powers_ncp__status_rejected_by_tm)
    }
}

/**
 * Colors are read from HaloTheme during composition, so they follow the current theme.
 * COORDINATED, CREATED, DELIVERED and CREATED_IN_GK share ext.color2. AWAIT_CREATION and
 * COORDINATION_REJECTED share ext.color3. Both partial states use ext.color4High, and the two
 * coordination-pending states use ext.color5.
 */
@Composable
fun colorFor(status: UiOrderStatus): Color = when (status) {
    // AWAIT_CREATION and COORDINATION_REJECTED get the same color, so only the badge text tells
    // these two apart.
    UiOrderStatus.AWAIT_CREATION -> HaloTheme.colors.ext.color3
    UiOrderStatus.COORDINATED -> HaloTheme.colors.ext.color2
    UiOrderStatus.COORDINATION_REQUIRED -> HaloTheme.colors.ext.color5
    UiOrderStatus.COORDINATION_REJECTED -> HaloTheme.colors.ext.color3
    UiOrderStatus.CREATED -> HaloTheme.colors.ext.color2
    // CREATED_PARTIALLY and DELIVERED_PARTIALLY use color4High, which sets them apart from their
    // complete counterparts, CREATED and DELIVERED, which use color2.
    UiOrderStatus.CREATED_PARTIALLY -> HaloTheme.colors.ext.color4High
    UiOrderStatus.DELIVERED -> HaloTheme.colors.ext.color2
    UiOrderStatus.DELIVERED_PARTIALLY -> HaloTheme.colors.ext.color4High
    // DELETED, REJECTED_BY_SM and REJECTED_BY_TM take onSurfaceVariant from the base palette
    // instead of an ext color, so these three badges render identically apart from their text.
    UiOrderStatus.DELETED -> HaloTheme.colors.onSurfaceVariant
    UiOrderStatus.COORDINATION_IN_PROGRESS -> HaloTheme.colors.ext.color5
    UiOrderStatus.CREATED_IN_GK -> HaloTheme.colors.ext.color2
    UiOrderStatus.REJECTED_BY_SM -> HaloTheme.colors.onSurfaceVariant
    UiOrderStatus.REJECTED_BY_TM -> HaloTheme.colors.onSurfaceVariant
}
