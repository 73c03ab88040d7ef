package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.ShipmentRequestCard
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.UiShipmentRequestCardData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiIncomingType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequest
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentType

private const val SHIPMENT_REQUEST_PREFIX = "SHIPMENT_REQUEST_"

fun ShipmentRequestsScreen(): NavigationNode = ShipmentRequestListScreen()

@Composable
internal fun ShipmentRequestListItem(
    data: UiShipmentRequest,
    isVisibleTypeAndStatus: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Cached per data value: the mapping reruns only when data changes by equals, not on every
    // recomposition.
    val cardData = remember(data) {
        // Incoming type is mapped in both branches; a null source gives a card without it.
        val incomingType = when (data.incomingType) {
            UiIncomingType.EXTERNAL -> UiShipmentRequestCardData.UiIncomingType.RETURNS_TO_EXTERNAL_SUPPLIER
            UiIncomingType.INTERNAL -> UiShipmentRequestCardData.UiIncomingType.RETURNS_TO_INTERNAL_SUPPLIER
            UiIncomingType.EXTERNAL_RECYCLABLE ->
                UiShipmentRequestCardData.UiIncomingType.RECYCLABLE_MATERIALS_TO_EXTERNAL_SUPPLIER
            null -> null
        }
        // When false, status and shipment type are never mapped, even if data carries them.
        if (isVisibleTypeAndStatus) {
            val shipmentType = when (data.shipmentType) {
                UiShipmentType.RL -> UiShipmentRequestCardData.UiShipmentType.RL
                UiShipmentType.FK -> UiShipmentRequestCardData.UiShipmentType.FK
                null -> null
            }
            val shipmentStatus = when (data.status) {
                UiShipmentRequestState.DECLINED -> UiShipmentRequestCardData.UiShipmentRequestState.DECLINED
                UiShipmentRequestState.CONFIRMED -> UiShipmentRequestCardData.UiShipmentRequestState.CONFIRMED
                UiShipmentRequestState.OPENED -> UiShipmentRequestCardData.UiShipmentRequestState.OPENED
                UiShipmentRequestState.PROGRESS -> UiShipmentRequestCardData.UiShipmentRequestState.PROGRESS
                UiShipmentRequestState.CANCELED -> UiShipmentRequestCardData.UiShipmentRequestState.CANCELED
                UiShipmentRequestState.CLOSED -> UiShipmentRequestCardData.UiShipmentRequestState.CLOSED
                // UNKNOWN is shown the same as a missing status: the card gets null.
                UiShipmentRequestState.UNKNOWN, null -> null
            }
            // Arguments are positional, so they must stay in the constructor's parameter order.
            UiShipmentRequestCardData(
                data.id,
                shipmentStatus,
                shipmentType,
                data.documentName,
                data.creationDateTime,
                data.recipient?.name,
                incomingType,
                data.positionsCount
            )
        } else {
            // Status and shipment type are left at their defaults
            UiShipmentRequestCardData(
                data.id,
                documentName = data.documentName,
                creationDateTime = data.creationDateTime,
                recipientName = data.recipient?.name,
                incomingType = incomingType,
                positionsCount = data.positionsCount
            )
        }
    }

    // Order matters: background and click target come before padding, so both cover the padded
    // area, including the side, top and bottom offsets.
    ShipmentRequestCard(
        cardData,
        modifier
            .background(AppTheme.colors.surface)
            .clickable { onClick() }
            .padding(horizontal = AppTheme.dimens.offset.side)
            .padding(top = AppTheme.dimens.offset.dp16, bottom = AppTheme.dimens.offset.dp12)
    )
}
