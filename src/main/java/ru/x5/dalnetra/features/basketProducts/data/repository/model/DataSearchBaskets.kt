/*
 * Pairs an optional basket header with an optional list of items; either can be null.
 */
package ru.x5.dalnetra.features.basketProducts.data.repository.model

import ru.x5.dalnetra.features.basketProducts.domain.model.DataBasketProducts

data class DataSearchBaskets(
    val basketHeader: DataBasketProducts?,
    val basketItems: List<DataBasketItem>?
)
