/*
 * Holds one composable lambda that draws ShipmentRequestPositionHeader three times on the
 * background5 color, with a ContentDivider after each. The samples differ in unit, in requested
 * versus shipped amounts, and in the expanded flag. Every onClick is empty, so tapping a header
 * changes nothing.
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
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit

/**
 * The column fills the width and wraps its height, so it grows with the three headers and their
 * dividers.
 */
internal val headerLambda: @Composable () -> Unit = {

    Column(
        modifier = Modifier
            .background(AppTheme.colors.background5)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Piece unit with a requested amount of 0 and no shippedAmount, so the shipped value comes
        // from the data class default.
        ShipmentRequestPositionHeader(
            data = UiShipmentRequestPositionHeaderData(
                id = 0L,
                productNumber = "1860",
                productName = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                extraInfo = null,
                unit = ProductUnit.ST,
                requestedAmount = 0f,
            ),
            onClick = {},
        )
        ContentDivider()

        // Weight unit with shipped 111.111 below requested 999.999. This tests how three-decimal
        // amounts fit in the header.
        ShipmentRequestPositionHeader(
            data = UiShipmentRequestPositionHeaderData(
                id = 0L,
                productNumber = "133",
                productName = "Виноград красный Ред Глоб 1кг",
                extraInfo = null,
                unit = ProductUnit.KG,
                requestedAmount = 999.999f,
                shippedAmount = 111.111f,
            ),
            onClick = {},
        )
        ContentDivider()

        // Shipped 3 is more than requested 1, and isDetailsExpanded is true. It is the only sample
        // drawn in the expanded state.
        ShipmentRequestPositionHeader(
            data = UiShipmentRequestPositionHeaderData(
                id = 0L,
                productNumber = "50000004",
                productName = "Полиэтилен прессованный",
                extraInfo = null,
                unit = ProductUnit.KG,
                requestedAmount = 1f,
                shippedAmount = 3f,
                isDetailsExpanded = true,
            ),
            onClick = {},
        )
        // The divider follows the last header as well.
        ContentDivider()
    }
}
