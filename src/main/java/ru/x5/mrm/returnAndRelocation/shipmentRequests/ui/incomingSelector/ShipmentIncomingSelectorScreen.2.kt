package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.ShipmentIncomingCard
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.UiShipmentIncomingCardData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.UiIncomingListItem
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.UiProductInfo

private const val INCOMING_PREFIX = "INCOMING_"

@Composable
private fun ShipmentIncomingSelectorHeader(
    supplierName: String?,
    productInfo: UiProductInfo?,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // A missing supplier is shown as "-" so the header keeps its height. Long names are cut to
        // two lines.
        Text(
            text = supplierName ?: "-",
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier.fillMaxWidth()
        )
        // The name and PLU rows appear only when product info is present. A missing name or PLU
        // inside it is shown as "-".
        productInfo?.let { productInfo ->
            Text(
                text = productInfo.name ?: "-",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.offset.dp8)
            )
            // The PLU row is kept to one line.
            Text(
                text = stringResource(R.string.plu, productInfo.plu ?: "-"),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.offset.dp4)
            )
        }

    }
}

@Composable
private fun IncomingListItem(
    data: UiIncomingListItem,
    productInfo: UiProductInfo?,
    onChecked: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Rebuilt only when data changes, so a new selected value in data is enough to redraw the
    // card. Dates keep only the calendar day, and missing dates stay null.
    val cardData = remember(data) {
        UiShipmentIncomingCardData(
            documentId = data.incoming.documentId,
            documentNumber = data.incoming.documentNumber,
            releaseDate = data.incoming.releaseDate?.toLocalDate(),
            productStacks = data.incoming.productStacks.map { stack ->
                UiShipmentIncomingCardData.UiShipmentIncomingProductStackData(
                    shelfLifeDate = stack.shelfLifeDate?.toLocalDate(),
                    availableQuantity = stack.availableQuantity
                )
            },
            selected = data.selected
        )
    }
    // A card always gets a unit: ST is used when there is no product info or it has no unit.
    ShipmentIncomingCard(
        data = cardData,
        productUnit = productInfo?.unit ?: ProductUnit.ST,
        onChecked = onChecked,
        modifier = modifier.background(AppTheme.colors.surface)
    )
}
