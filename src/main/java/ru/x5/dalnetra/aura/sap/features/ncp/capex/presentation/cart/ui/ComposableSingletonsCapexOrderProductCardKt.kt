package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductAction
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model.UiCartProduct

// Sample product card content with static data and no-op callbacks
internal val capexOrderProductCardPreviewContent: @Composable () -> Unit = {
    CapexOrderProductCard(
        modifier = Modifier.fillMaxWidth(),
        product = UiCartProduct(
            id = "0",
            sapCode = "80095235",
            image = emptyImage,
            name = "Папка-конверт А4 с кнопкой 180мкм уп10шт",
            priceWithNds = 22123.28,
            finalPriceWithNds = 44351.57,
            quantity = 1.01,
            totalPrice = 100123.4,
            leftover = null,
            productAction = ProductAction.AmountCounter(
                amount = 2.01,
                measureName = "шт.",
                onAmountChanged = {},
                countByUnit = true
            )
        ),
        onProductClick = { },
        onDeleteClick = { }
    )
}
