package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.ShipmentRecipientCard
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.UiShipmentRecipientCardData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model.UiRecipientListItem

private const val RECIPIENT_PREFIX = "RECIPIENT_"

@Composable
internal fun RecipientListItem(
    data: UiRecipientListItem,
    onClick: () -> Unit,
    searchQuery: String?,
    modifier: Modifier = Modifier
) {
    // Keyed on data and searchQuery, so the card data is rebuilt only when one of them changes. A
    // new onClick or modifier alone reuses it.
    val recipientCardData = remember(data, searchQuery) {
        // A null searchQuery is passed to the card as an empty query.
        UiShipmentRecipientCardData(
            id = data.recipient.id,
            name = data.recipient.name,
            isInternal = data.recipient.isInternal,
            isRecyclable = data.recipient.isRecyclable,
            returnsNotPermitted = data.recipient.returnsNotPermitted,
            isSelected = data.selected,
            query = searchQuery ?: ""
        )
    }
    // Background and clickable come before the padding, so both the fill and the touch area
    // include the padded space.
    ShipmentRecipientCard(
        data = recipientCardData,
        modifier = modifier
            .background(AppTheme.colors.surface)
            .clickable { onClick() }
            .padding(horizontal = AppTheme.dimens.offset.side)
            .padding(top = AppTheme.dimens.offset.dp12, bottom = AppTheme.dimens.offset.dp12)
    )
}
