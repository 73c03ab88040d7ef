/*
 * Renders one shipment request as a card from a UiShipmentRequestCardData. ShipmentRequestCard
 * picks a compact header (recipient plus chevron) when status and request type are both null.
 * Otherwise it builds a two-row header: a colored status label from StatusText, the refund type, a
 * chevron, then the recipient. Both layouts then share the incoming type, document name, and a row
 * with the creation time and positions count. Missing values show as "-", and the date text and
 * incoming-type resource id are cached with remember, keyed on their source fields.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.label.AppLabel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.UiShipmentRequestCardData.UiIncomingType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.UiShipmentRequestCardData.UiShipmentRequestState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.UiShipmentRequestCardData.UiShipmentType

@Composable
fun ShipmentRequestCard(
    data: UiShipmentRequestCardData,
    modifier: Modifier = Modifier
) {
    // The formatted string is recomputed only when creationDateTime changes, so recompositions
    // caused by other fields reuse the cached text.
    val creationDateTimeString = remember(data.creationDateTime) {
        data.creationDateTime.format(DateTimePattern.DD_MM_YYYY__HH_MM)
    }

    // Only the resource id is remembered, not the text. The calculation lambda of remember may not
    // make composable calls such as stringResource, so the id is turned into text further down.
    val incomingRequestTypeStringResourceId = remember(data.incomingType) {
        when (data.incomingType) {
            // A null incoming type gives a null id, which the shared text below shows as "-".
            null -> null
            UiShipmentRequestCardData.UiIncomingType.RETURNS_TO_EXTERNAL_SUPPLIER -> R.string.return_to_external_supplier
            UiShipmentRequestCardData.UiIncomingType.RECYCLABLE_MATERIALS_TO_EXTERNAL_SUPPLIER -> R.string.recyclable_materials_to_external_supplier
            UiShipmentRequestCardData.UiIncomingType.RETURNS_TO_INTERNAL_SUPPLIER -> R.string.return_to_internal_supplier
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The compact layout needs both fields to be null. If only one is present, the full header
        // is used, and the missing one shows as "-": StatusText maps a null status to "-", and the
        // type text maps null to "-".
        if (data.status == null && data.shipmentRequestType == null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the name all width left after the chevron, so the chevron stays
                // at the row end. A long name wraps to two lines and then ellipsizes.
                Text(
                    text = data.recipientName ?: "-",
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                Icon(
                    icon = AppTheme.icons.x16.chevronRight,
                    tint = AppTheme.colors.iconAdditional,
                )
            }
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The bottom padding keeps the status/type row apart from the recipient line below
                // it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = AppTheme.dimens.offset.dp8),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // StatusText gets the whole model but reads only its status.
                    StatusText(data)

                    // The weighted, end-aligned, single-line text fills the gap between the status
                    // label and the chevron, so a long type label is cut off instead of pushing
                    // the chevron out of the row.
                    Text(
                        text = when (data.shipmentRequestType) {
                            null -> "-"
                            UiShipmentType.RL -> stringResource(R.string.real_refund)
                            UiShipmentType.FK -> stringResource(R.string.fictitious_refund)
                        },
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = AppTheme.dimens.offset.dp8),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    Icon(
                        icon = AppTheme.icons.x16.chevronRight,
                        tint = AppTheme.colors.iconAdditional
                    )
                }

                // In the full layout the recipient sits on its own line under the header, so it
                // has the full card width and no chevron beside it.
                Text(
                    text = data.recipientName ?: "-",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
        // The id remembered above is resolved here inside composition, where stringResource may be
        // called. Both layouts show this line.
        Text(
            text = incomingRequestTypeStringResourceId?.let { stringResource(it) }
                ?: "-",
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp2),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Text(
            text = data.documentName ?: "-",
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp2),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // This row is shared by both layouts and has a larger top offset than the text lines above
        // it.
        Row(
            modifier = Modifier
                .padding(top = AppTheme.dimens.offset.dp16)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = creationDateTimeString,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The weighted Spacer takes the free width, keeping the date at the start and pushing
            // the count to the row end.
            Spacer(modifier = Modifier.weight(1f))

            // The count is passed twice: the first value picks the plural form for the locale, the
            // second fills the number into that form. For 555, the form chosen for 555 is used,
            // with 555 inserted.
            Text(
                text = pluralStringResource(
                    R.plurals.positions_count,
                    data.positionsCount,
                    data.positionsCount
                ),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun StatusText(data: UiShipmentRequestCardData) {
    // A null status and UNKNOWN both show "-". Every other state has its own string.
    val statusText = when (data.status) {
        null,
        UiShipmentRequestState.UNKNOWN,
        -> "-"
        UiShipmentRequestState.OPENED -> stringResource(R.string.status_open)
        UiShipmentRequestState.DECLINED -> stringResource(R.string.status_declined)
        UiShipmentRequestState.CONFIRMED -> stringResource(R.string.status_confirmed)
        UiShipmentRequestState.PROGRESS -> stringResource(R.string.status_progress)
        UiShipmentRequestState.CANCELED -> stringResource(R.string.status_canceled)
        UiShipmentRequestState.CLOSED -> stringResource(R.string.status_closed)
    }


    // Color is mapped apart from text. CANCELED and CLOSED keep their own labels but share the
    // secondary text color with null and UNKNOWN. Both when expressions have no else branch, so a
    // new state value needs a branch in each before this compiles.
    val statusColor = when (data.status) {
        UiShipmentRequestState.OPENED -> AppTheme.colors.info
        UiShipmentRequestState.DECLINED -> AppTheme.colors.negative
        UiShipmentRequestState.CONFIRMED -> AppTheme.colors.positive
        UiShipmentRequestState.PROGRESS -> AppTheme.colors.attention
        UiShipmentRequestState.CANCELED,
        UiShipmentRequestState.CLOSED,
        null,
        UiShipmentRequestState.UNKNOWN,
        -> AppTheme.colors.textSecondary
    }

    // The label shows the resolved text in the color chosen for the same status.
    AppLabel(
        text = statusText,
        color = statusColor
    )
}

/**
 * Shows four cards from one model, stacked with 16-step spacing inside the app theme so AppTheme
 * values resolve.
 */
@Preview
@Composable
private fun ShipmentRequestCardPreview() {
    AppTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp16)
        ) {
            // Status and type are both set, so every preview card takes the full header layout,
            // not the compact one.
            val uiModel = UiShipmentRequestCardData(
                id = 1,
                recipientName = "Тестовый получатель",
                shipmentRequestType = UiShipmentType.FK,
                status = UiShipmentRequestState.OPENED,
                creationDateTime = LocalDateTime.of(2024, 4, 20, 12, 0, 0, 0),
                positionsCount = 555,
                incomingType = UiIncomingType.RECYCLABLE_MATERIALS_TO_EXTERNAL_SUPPLIER,
                documentName = "20/06-06072004",
            )

            // Each copy replaces only the creation time with the current moment. The cards differ
            // only in that field, which feeds the remembered date text.
            ShipmentRequestCard(
                data = uiModel.copy(creationDateTime = LocalDateTime.now()),
            )

            ShipmentRequestCard(
                data = uiModel.copy(creationDateTime = LocalDateTime.now()),
            )

            ShipmentRequestCard(
                data = uiModel.copy(creationDateTime = LocalDateTime.now()),
            )

            ShipmentRequestCard(
                data = uiModel.copy(creationDateTime = LocalDateTime.now()),
            )
        }
    }
}
