package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.label.AppLabel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.ShipmentRequestPositionCard
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.UiShipmentRequestPositionCardData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequest
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestPosition
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentType

private const val DELAY_HIGHLIGHT = 300L

private const val HEADER_KEY = "HEADER"
private const val POSITION_PREFIX = "POSITION_"

private const val POSITIONS_HEADER_INDEX = 0

private const val POSITION_DIVIDER_START_PADDING = 96

/**
 * Shows recipient, document number, document name and creation time, then an optional status and
 * type row.
 */
@Composable
private fun ShipmentRequestHeader(
    data: UiShipmentRequest,
    isVisibleTypeAndStatus: Boolean,
    modifier: Modifier = Modifier
) {
    // Keyed on the date so the string is formatted again only when the creation time changes, not
    // on every recomposition.
    val creationDateString = remember(data.creationDateTime) {
        data.creationDateTime.format(DateTimePattern.DD_MM_YYYY__HH_MM)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Missing recipient, number or name fall back to "-" so each row keeps its height and
        // order.
        Text(
            text = data.recipient?.name ?: "-",
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body2,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp12),
            text = data.documentNumber ?: "-",
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body2,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp4),
            text = data.documentName ?: "-",
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body2,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp4),
            text = creationDateString,
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body2,
        )
        // When the flag is false, the header ends after the four text rows.
        if (isVisibleTypeAndStatus) {
            when {
                // Nothing to show when both status and type are unknown
                data.status == null && data.shipmentType == null -> {}
                else -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = AppTheme.dimens.offset.dp12),
                            verticalAlignment = Alignment.Top,
                        ) {
                            StatusText(data = data)
                            // Weight 1 gives this text the width left after the status label, and
                            // end alignment keeps the type at the right edge.
                            Text(
                                text = when (data.shipmentType) {
                                    null -> "-"
                                    UiShipmentType.RL -> stringResource(R.string.real_refund)
                                    UiShipmentType.FK -> stringResource(R.string.fictitious_refund)
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = AppTheme.dimens.offset.dp8),
                                color = AppTheme.colors.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                textAlign = TextAlign.End,
                                style = AppTheme.typography.body2,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Copies the position into the card's own data type; the callbacks and highlight flag pass through
 * to the card unchanged.
 */
@Composable
private fun PositionListItem(
    data: UiShipmentRequestPosition,
    onCardClick: () -> Unit,
    onPhotoClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onReveal: (Boolean) -> Unit,
    onHighlightEnd: () -> Unit,
    modifier: Modifier = Modifier,
    highlight: Boolean = false,
) {
    // Rebuilt only when the position changes; a position with a null id throws here, so every
    // listed position must carry an id.
    val cardData = remember(data) {
        UiShipmentRequestPositionCardData(
            id = data.id!!,
            plu = data.plu,
            name = data.name,
            photoUrl = data.photoUrl,
            unit = data.unit,
            quantityInShipmentRequest = data.quantityInShipmentRequest,
            defect = data.defect?.description,
            expirationDateTime = data.expirationDateTime,
            canBeUpdated = data.canBeUpdated,
            canBeDeleted = data.canBeDeleted,
            expirationDateCanBeEdited = data.expirationDateCanBeEdited,
            expirationTimeCanBeEdited = data.expirationTimeCanBeEdited,
            inputByUom = data.inputByUom,
            revealed = data.revealed,
        )
    }
    ShipmentRequestPositionCard(
        data = cardData,
        onCardClick = onCardClick,
        onPhotoClick = onPhotoClick,
        onDeleteClick = onDeleteClick,
        onReveal = onReveal,
        onHighlightEnd = onHighlightEnd,
        modifier = modifier,
        highlight = highlight,
    )
}

@Composable
private fun StatusText(data: UiShipmentRequest) {
    // As a value-returning when over the enum, this must cover every state, so adding a state
    // fails to compile until both this and the color mapping handle it. Null and UNKNOWN both read
    // as "-".
    val statusText: String = when (data.status) {
        null -> "-"
        UiShipmentRequestState.OPENED -> stringResource(R.string.status_open)
        UiShipmentRequestState.DECLINED -> stringResource(R.string.status_declined)
        UiShipmentRequestState.CONFIRMED -> stringResource(R.string.status_confirmed)
        UiShipmentRequestState.PROGRESS -> stringResource(R.string.status_progress)
        UiShipmentRequestState.CANCELED -> stringResource(R.string.status_canceled)
        UiShipmentRequestState.CLOSED -> stringResource(R.string.status_closed)
        UiShipmentRequestState.UNKNOWN -> "-"
    }
    // Null, CANCELED, CLOSED and UNKNOWN share the secondary color; only open, declined, confirmed
    // and in-progress states get a distinct tone.
    val statusColor: Color = when (data.status) {
        null -> AppTheme.colors.textSecondary
        UiShipmentRequestState.OPENED -> AppTheme.colors.info
        UiShipmentRequestState.DECLINED -> AppTheme.colors.negative
        UiShipmentRequestState.CONFIRMED -> AppTheme.colors.positive
        UiShipmentRequestState.PROGRESS -> AppTheme.colors.attention
        UiShipmentRequestState.CANCELED -> AppTheme.colors.textSecondary
        UiShipmentRequestState.CLOSED -> AppTheme.colors.textSecondary
        UiShipmentRequestState.UNKNOWN -> AppTheme.colors.textSecondary
    }
    AppLabel(
        text = statusText,
        backgroundColor = statusColor,
        filled = true,
    )
}
