/*
 * Holds one shared composable lambda that draws ProductCardOrderEditable with fixed sample text,
 * the shared emptyImage, four no-op callbacks and a 304 dp width.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.ui

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage

// Shared composable lambda rendering a sample editable order product card.
internal object `ComposableSingletons$ProductCardOrderEditableKt` {
    /**
     * Stored as an object-level value so every caller reuses the same lambda instance, and with
     * all four callbacks empty, nothing happens when the card invokes them.
     */
    internal val `lambda$-1583479675`: @Composable () -> Unit = {
        val name = "КДК"
        val product = "Папка-конверт А4 с кнопкой 180мкм уп10шт"
        val code = "80095235"
        val position = "1 шт"
        ProductCardOrderEditable(emptyImage, name, product, code, "шт", position, "18,90", "44 351,57", 2, {}, {}, {}, {}, Modifier.width(304.dp))
    }
}
