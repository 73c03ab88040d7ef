/*
 * Holds one composable lambda that draws ShipmentRequestPositionFooter three times on the
 * background5 color. The samples differ in id, delta amount, unit and minimum order. Every click
 * callback is empty, so delete, decrement, increment and comment do nothing.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit

/**
 * Arrangement.spacedBy puts an 8-dp gap between the footers in place of dividers. With three
 * footers that makes two gaps.
 */
internal val footerLambda: @Composable () -> Unit = {

    Column(
        modifier = Modifier
            .background(AppTheme.colors.background5)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        horizontalAlignment = Alignment.Start,
    ) {

        // Weight delta of 999.99 with a null id and a null minimumOrder.
        ShipmentRequestPositionFooter(
            data = UiShipmentRequestPositionFooterData(
                id = null,
                shippingDeltaAmount = 999.99f,
                shippingDeltaUnit = ProductUnit.KG,
                minimumOrder = null,
            ),
            onDeleteClick = {},
            onDecrementClick = {},
            onIncrementClick = {},
            onCommentClick = {},
        )

        // Piece unit with a whole delta of 998 and a minimumOrder of 777, so the delta is above
        // the minimum.
        ShipmentRequestPositionFooter(
            data = UiShipmentRequestPositionFooterData(
                id = null,
                shippingDeltaAmount = 998f,
                shippingDeltaUnit = ProductUnit.ST,
                minimumOrder = 777f,
            ),
            onDeleteClick = {},
            onDecrementClick = {},
            onIncrementClick = {},
            onCommentClick = {},
        )

        // This is the only sample with a non-null id (1L). Both its delta and its minimumOrder
        // have three decimals: 998.988 against 777.777.
        ShipmentRequestPositionFooter(
            data = UiShipmentRequestPositionFooterData(
                id = 1L,
                shippingDeltaAmount = 998.988f,
                shippingDeltaUnit = ProductUnit.KG,
                minimumOrder = 777.777f,
            ),
            onDeleteClick = {},
            onDecrementClick = {},
            onIncrementClick = {},
            onCommentClick = {},
        )
    }
}
