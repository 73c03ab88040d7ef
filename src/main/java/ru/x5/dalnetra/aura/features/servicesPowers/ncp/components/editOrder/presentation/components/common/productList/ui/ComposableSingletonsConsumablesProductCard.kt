/*
 * Holds three composable lambdas that build a sample consumables product card. A text label feeds
 * an action button, and that button fills the action slot of a card with fixed sample data at 160
 * dp width. Each lambda reads the one it nests only when it runs, so the order of declaration
 * inside the object does not matter.
 */
@file:Suppress("ktlint")

package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductCardActionButton
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductNormState

// Sample content used to preview the consumables product card.
internal object ComposableSingletonsConsumablesProductCardKt {
    internal val lambda1183855064: @Composable () -> Unit = {
        ProductCardActionButton(onClick = {}, content = lambda505890137)
    }

    internal val lambda505890137: @Composable RowScope.() -> Unit = {
        Text(text = "Добавить")
    }

    /**
     * Arguments are positional, so their order must follow the ConsumablesProductCard parameter
     * list. The norm state is Exceeded and carries the same quantity text as the fifth argument.
     * Both callbacks do nothing.
     */
    internal val lambda1562491405: @Composable () -> Unit = {
        ConsumablesProductCard(
            null,
            "КДК",
            "Папка-конверт А4 с кнопкой 180мкм уп10шт",
            "80095235",
            "40 шт.",
            "18,90",
            ProductNormState.Exceeded("40 шт."),
            {},
            {},
            lambda1183855064,
            Modifier.width(160.dp),
        )
    }
}
