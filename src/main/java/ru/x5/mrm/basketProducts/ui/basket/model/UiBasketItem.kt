/*
 * One basket row for Compose; @Stable plus data-class equality over all seven fields lets
 * recomposition skip unchanged rows.
 */
package ru.x5.mrm.basketProducts.ui.basket.model

import androidx.compose.runtime.Stable
import ru.x5.mrm.core.model.ProductUnit

@Stable
data class UiBasketItem(
    val plu: String,
    val name: String,
    val quantity: Double,
    val price: Float,
    val photo: String?,
    val fullSizePhoto: String?,
    val unit: ProductUnit,
)
