/*
 * Renders one capex order as a clickable card built from shared card parts. The header shows the
 * order number, an optional status label, an optional reject-comment icon and a chevron. The body
 * lists the creation date and time, the supplier, the position count and, when present, the sum.
 * OrderCard reads its fields from UiOrder and gets each status label's text and background from
 * stringFor and colorFor. Both helpers are composable because they read string resources and theme
 * colors, so they can only be called during composition.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__created_at
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__createdAt_time_prefix
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__positions_total
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__status_approved
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__status_created_in_torg
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__status_not_processed
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__status_rejected
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__status_unknown
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__sum
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__supplier_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.MessageBubbleLinesH
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardContainer
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderDetailsCardBodyItem
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardHeaderItemLine
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrder
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus

/**
 * leadingContent is passed unchanged to the header line, so null leaves that slot empty. onClick
 * goes to the container, which makes the whole card one click target.
 */
@Composable
fun OrderCard(
    order: UiOrder,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    onClick: () -> Unit
) {
    OrderCardContainer(
        modifier = modifier,
        headerContent = {
            OrderCardHeaderItemLine(
                title = {
                    Text(
                        text = order.number,
                        color = if (order.isNumberFinal) {
                            // A final order number is drawn in onSurface.
                            HaloTheme.colors.onSurface
                        } else {
                            // A number that is not final uses outlineVariant, so the two states
                            // differ only by text color.
                            HaloTheme.colors.outlineVariant
                        }
                    )
                },
                leadingContent = leadingContent,
                trailingContent = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With a null status no label is drawn, but the optional comment icon and
                        // the chevron still are.
                        order.status?.let {
                            // The label's background and text come from the same status value, so
                            // every status needs an entry in both colorFor and stringFor.
                            HaloMediumLabel(backgroundColor = colorFor(it)) { Text(text = stringFor(it)) }
                        }
                        // The icon appears only when hasCommentReject is true and carries no text.
                        if (order.hasCommentReject) {
                            Icon(HaloIcons.X16.MessageBubbleLinesH)
                        }
                        // The chevron is always drawn last. Its start padding adds to the row's m2
                        // spacing, so the gap before it is m2 plus m2.
                        Icon(
                            imageVector = HaloIcons.X16.Chevron1Right,
                            modifier = Modifier.padding(start = HaloTheme.spacings.m2)
                        )
                    }
                }
            )
        },
        bodyContent = {
            OrderDetailsCardBodyItem(
                leadingText = stringResource(Res.string.features_sap_ncp_capex__created_at),
                trailingText = stringResource(
                    Res.string.features_sap_ncp_capex__createdAt_time_prefix,
                    order.createdAtDate,
                    order.createdAtTime
                )
            )
            OrderDetailsCardBodyItem(
                leadingText = stringResource(Res.string.features_sap_ncp_capex__supplier_title),
                trailingText = order.supplierName
            )
            OrderDetailsCardBodyItem(
                leadingText = stringResource(Res.string.features_sap_ncp_capex__positions_total),
                trailingText = order.itemQuantity
            )
            order.totalSum?.let {
                // Only the sum row is conditional and is skipped when totalSum is null. The date,
                // supplier and quantity rows always render, even for empty strings. The creation
                // row passes createdAtDate and createdAtTime as the two format arguments, in that
                // order.
                OrderDetailsCardBodyItem(
                    leadingText = stringResource(Res.string.features_sap_ncp_capex__sum),
                    trailingText = it
                )
            }
        },
        onClick = onClick
    )
}

/**
 * The when has no else branch, so adding a UiOrderStatus value breaks compilation until it is
 * mapped here.
 */
@Composable
fun stringFor(status: UiOrderStatus) = when (status) {
    UiOrderStatus.NOT_PROCESSED -> stringResource(Res.string.features_sap_ncp_capex__status_not_processed)
    // COORDINATED is shown with the approved string, and COORDINATION_REJECTED with the rejected
    // one.
    UiOrderStatus.COORDINATED -> stringResource(Res.string.features_sap_ncp_capex__status_approved)
    UiOrderStatus.COORDINATION_REJECTED -> stringResource(Res.string.features_sap_ncp_capex__status_rejected)
    UiOrderStatus.CREATED_IN_TORG -> stringResource(Res.string.features_sap_ncp_capex__status_created_in_torg)
    UiOrderStatus.UNKNOWN -> stringResource(Res.string.features_sap_ncp_capex__status_unknown)
}

/**
 * Like stringFor, this when has no else branch, so each new status must also get a color here.
 */
@Composable
fun colorFor(status: UiOrderStatus) = when (status) {
    UiOrderStatus.NOT_PROCESSED -> HaloTheme.colors.ext.color4High
    UiOrderStatus.COORDINATED -> HaloTheme.colors.ext.color2
    UiOrderStatus.COORDINATION_REJECTED -> HaloTheme.colors.ext.color3
    UiOrderStatus.CREATED_IN_TORG -> HaloTheme.colors.ext.color5
    // UNKNOWN takes onBackground from the base palette, while every other status uses a color from
    // the ext set.
    UiOrderStatus.UNKNOWN -> HaloTheme.colors.onBackground
}
