/*
 * Renders one shipment request as a Compose card from a UiShipmentRequestCardData, showing a dash
 * wherever a field is null. The card picks one of two header layouts. When status and shipment
 * type are both null, it shows a single row with the recipient and a chevron. Otherwise it shows a
 * header row (status label, shipment type, chevron) with the recipient below it. Both layouts then
 * share the same tail: the incoming-type line, the document name, and a footer with the creation
 * time and position count. StatusText maps the status to a label text and colour and draws them
 * through AppLabel.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__fictitious_refund
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__real_refund
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__recyclable_materials_to_external_supplier
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__return_to_external_supplier
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__return_to_internal_supplier
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__status_canceled
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__status_closed
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__status_confirmed
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__status_declined
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__status_open
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__status_progress
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.positions_count

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.UiShipmentRequestCardData.UiIncomingType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.UiShipmentRequestCardData.UiShipmentRequestState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.UiShipmentRequestCardData.UiShipmentType

/**
 * Composable card for a single shipment request. The caller's modifier goes only on the outer
 * Column, so size, padding and click handling belong to the caller. Inner rows and texts build
 * their own modifiers from scratch.
 */
@Composable
fun ShipmentRequestCard(
    data: UiShipmentRequestCardData,
    modifier: Modifier = Modifier
) {
    // The formatted date is kept across recompositions and recomputed only when creationDateTime
    // changes. A null date gives the dash instead of a formatted string.
    val creationDateTimeString = remember(data.creationDateTime) {
        data.creationDateTime?.let {
            LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it)
        } ?: "—"
    }

    // Only the resource key is chosen inside remember, because stringResource is composable and
    // cannot be called in remember's non-composable lambda. The key is turned into text later, in
    // the incoming-type Text. The when has an explicit null branch and no else, so adding a
    // UiIncomingType value will not compile until it is mapped here.
    val incomingRequestTypeStringResourceId: StringResource? = remember(data.incomingType) {
        when (data.incomingType) {
            UiIncomingType.RETURNS_TO_EXTERNAL_SUPPLIER -> Res.string.features_shipmen_requests__return_to_external_supplier
            UiIncomingType.RECYCLABLE_MATERIALS_TO_EXTERNAL_SUPPLIER -> Res.string.features_shipmen_requests__recyclable_materials_to_external_supplier
            UiIncomingType.RETURNS_TO_INTERNAL_SUPPLIER -> Res.string.features_shipmen_requests__return_to_internal_supplier
            // A null incoming type leaves no resource, and the incoming-type line then falls back
            // to the dash.
            null -> null
        }
    }

    Column(
        modifier = modifier,
    ) {
        // True only when both status and shipment type are null. For example, status = OPENED with
        // a null type still selects the full header. In that case StatusText and the type text
        // each show their own dash.
        val isFixedHeight = data.status == null && data.shipmentRequestType == null

        if (isFixedHeight) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the name all the row width left after the chevron, so a long
                // name wraps to two lines and then ellipsizes rather than pushing the chevron out
                // of the row.
                Text(
                    text = data.recipientName ?: "—",
                    modifier = Modifier.weight(1f),
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                // contentDescription is null, so accessibility services skip the chevron and treat
                // it as decoration.
                Icon(
                    imageVector = HaloIcons.X24.chevron1Right,
                    contentDescription = null,
                    tint = HaloTheme.colors.onSurfaceVariant,
                )
            }
        } else {
            // Full header: the status label and shipment type share one row with the chevron, and
            // the recipient name sits on its own line below, padded by m4.
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.Top
                ) {
                    // The label is drawn at its own width first. The weighted type text then takes
                    // whatever width is left in the row.
                    StatusText(data)

                    // weight(1f) plus TextAlign.End right-aligns the shipment type against the
                    // chevron, with m4 of end padding between them. A long value is cut to one
                    // line with an ellipsis.
                    Text(
                        text = when (data.shipmentRequestType) {
                            // RL maps to the real_refund string and FK to the fictitious_refund
                            // string. There is no else branch, so a new UiShipmentType value must
                            // be added here before this compiles.
                            UiShipmentType.RL -> stringResource(Res.string.features_shipmen_requests__real_refund)
                            UiShipmentType.FK -> stringResource(Res.string.features_shipmen_requests__fictitious_refund)
                            null -> "—"
                        },
                        style = HaloTheme.typography.bodyMedium,
                        overflow = TextOverflow.Ellipsis,
                        color = HaloTheme.colors.onSurfaceVariant,
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = HaloTheme.spacings.m4)
                    )

                    Icon(
                        imageVector = HaloIcons.X24.chevron1Right,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurfaceVariant,
                    )
                }

                // Unlike the compact layout, no weight is needed here, because the name is alone
                // in a full-width column.
                Text(
                    text = data.recipientName ?: "—",
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }

        // Resolves the key remembered above. Any of the three incoming types gives its localized
        // string, and null gives the dash.
        Text(
            modifier = Modifier.padding(top = HaloTheme.spacings.m1),
            text = incomingRequestTypeStringResourceId?.let { stringResource(it) } ?: "—",
            style = HaloTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            color = HaloTheme.colors.onSurfaceVariant,
            maxLines = 1,
        )

        // A null documentName shows the dash. A non-null name is cut to one line.
        Text(
            modifier = Modifier.padding(top = HaloTheme.spacings.m1),
            text = data.documentName ?: "—",
            style = HaloTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            color = HaloTheme.colors.onSurfaceVariant,
            maxLines = 1,
        )

        // The footer has the creation time on the left and the position count on the right. It is
        // separated from the lines above by the larger m8 spacing.
        Row(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m8)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = creationDateTimeString,
                style = HaloTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                color = HaloTheme.colors.onSurfaceVariant,
                maxLines = 1,
            )

            // The weighted Spacer takes all free width, which pushes the position count to the
            // row's right edge however short the date text is.
            Spacer(modifier = Modifier.weight(1f))

            // positionsCount is passed twice. As quantity it selects the plural form for the
            // current locale, and as the format argument it fills in the number. For example, 1
            // picks the "one" form and prints 1, and 0 picks whichever form the locale uses for
            // zero.
            Text(
                text = pluralStringResource(
                    resource = Res.plurals.positions_count,
                    quantity = data.positionsCount,
                    data.positionsCount
                ),
                style = HaloTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                color = HaloTheme.colors.onSurfaceVariant,
                maxLines = 1,
            )
        }
    }
}

/**
 * Draws the coloured status label for the full header. Text and colour come from two separate
 * exhaustive whens over the same status, so a new state must be added to both.
 */
@Composable
private fun StatusText(data: UiShipmentRequestCardData) {
    // UNKNOWN and null both yield no resource, so the label shows the dash for either.
    val statusResourceId = when (data.status) {
        UiShipmentRequestState.OPENED -> Res.string.features_shipmen_requests__status_open
        UiShipmentRequestState.DECLINED -> Res.string.features_shipmen_requests__status_declined
        UiShipmentRequestState.CONFIRMED -> Res.string.features_shipmen_requests__status_confirmed
        UiShipmentRequestState.PROGRESS -> Res.string.features_shipmen_requests__status_progress
        UiShipmentRequestState.CANCELED -> Res.string.features_shipmen_requests__status_canceled
        UiShipmentRequestState.CLOSED -> Res.string.features_shipmen_requests__status_closed
        UiShipmentRequestState.UNKNOWN -> null
        null -> null
    }

    // Only OPENED, DECLINED, CONFIRMED and PROGRESS get a distinct colour. CANCELED, CLOSED,
    // UNKNOWN and null all fall back to onSurfaceVariant, the same colour as the secondary texts.
    val color = when (data.status) {
        UiShipmentRequestState.OPENED -> HaloTheme.colors.ext.color5High
        UiShipmentRequestState.DECLINED -> HaloTheme.colors.error
        UiShipmentRequestState.CONFIRMED -> HaloTheme.colors.ext.color2
        UiShipmentRequestState.PROGRESS -> HaloTheme.colors.ext.color4Highest
        UiShipmentRequestState.CANCELED -> HaloTheme.colors.onSurfaceVariant
        UiShipmentRequestState.CLOSED -> HaloTheme.colors.onSurfaceVariant
        UiShipmentRequestState.UNKNOWN -> HaloTheme.colors.onSurfaceVariant
        null -> HaloTheme.colors.onSurfaceVariant
    }

    // Both the resolved text (or dash) and the chosen colour are passed to AppLabel with the HEAVY
    // style.
    AppLabel(
        text = statusResourceId?.let { stringResource(it) } ?: "—",
        color = color,
        style = AppLabelStyle.HEAVY
    )
}
