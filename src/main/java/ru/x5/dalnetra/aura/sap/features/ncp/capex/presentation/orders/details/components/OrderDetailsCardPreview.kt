/*
 * Shows OrderDetailsCard in the IDE preview with fixed sample data. Four sample products go into
 * one UiOrderDetails, which is drawn on the theme surface. Product clicks do nothing here.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.model.UiOrderDetails
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.model.UiOrderProduct
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus

/**
 * Превью карточки деталей заказа.
 */
@Composable
@Preview
fun OrderDetailsCardPreview() {
    // The background is set before the padding, so the surface colour also fills the padded
    // margin.
    val modifier = Modifier
        .background(color = HaloTheme.colors.surface)
        .padding(HaloTheme.spacings.m4)

    // Sets the status shown on the sample order.
    val orderProduct = UiOrderStatus.COORDINATED
    // List(4) calls the lambda with indices 0 to 3, so the ids are "0" to "3" and every other
    // field is the same, with orderNumber null.
    val productList = List(4) { index ->
        UiOrderProduct(
            id = index.toString(),
            name = "Папка-конверт А4 с кнопкой 180мкм уп10шт",
            size = "80095247",
            count = "1000",
            selfCost = "123123312",
            countOfEa = "шт",
            iconUri = emptyImage,
            orderNumber = null,
            totalSum = "44 351,25 ₽"
        )
    }
    // Every amount and date is a ready display string, so nothing here is computed from the
    // product list.
    val orderDetailsObject = UiOrderDetails(
        orderId = "0",
        barcode = "000000000",
        name = "ООО Капекс - оборудование",
        status = orderProduct,
        orderCreationDate = "23.04.2025",
        orderDeliveryDate = "23.04.2025",
        daysTillDeliveryDate = "26",
        deviationSum = "3 570 ₽",
        totalSum = "3 570 ₽",
        nds20Sum = "3 570 ₽",
        nds10Sum = "2 570 ₽",
        productList = productList,
        approveInfoMessage = "Цена 10 позиций превышает установленный бюджет на 15%"
    )

    // onProductClick is an empty lambda, so tapping a product in the preview has no effect.
    OrderDetailsCard(
        modifier = modifier,
        orderDetails = orderDetailsObject,
        onProductClick = {}
    )
}
