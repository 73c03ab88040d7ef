/*
 * Holds a composable lambda that draws OrderDetailsCard with fixed sample data, so the card can be
 * shown without a real order. The item list is built first and passed in as the details' products.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.components.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.UiOrderDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.UiOrderItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.UiOrderStatus

// Order details card filled with sample data
internal val orderDetailsCardLambda = @Composable {
    // Builds eight items whose ids are the indices "0" to "7", so each id is distinct while every
    // other field is the same.
    val items = List(8) { index ->
        UiOrderItem(
            id = index.toString(),
            name = "Папка-конверт А4 с кнопкой 180мкм уп10шт",
            plu = "80095247",
            quantity = "1000",
            label = "КДК",
            price = "44 351,25",
            image = emptyImage,
            deliveryAt = "30.04.2025",
        )
    }

    // Background comes before padding in the modifier chain, so the surface colour also fills the
    // padded margin. The itemQuantity and totalSum values are passed as given and are not derived
    // from the item list.
    OrderDetailsCard(
        Modifier
            .background(color = HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m4),
        UiOrderDetails(
            id = "1",
            budgetId = "2",
            title = "НКЗ - МатериалТорговлСкл",
            status = UiOrderStatus.CREATED,
            expenseGroup = "Материалы для торговой сети",
            createdAt = "23.04.2025 в 13:23",
            approvedAt = "23.04.2025 в 13:23",
            deliveryAt = "30.04.2025",
            itemQuantity = 26,
            totalSum = "3 570",
            products = items,
            isCanRepeat = false,
        ),
    )
}
