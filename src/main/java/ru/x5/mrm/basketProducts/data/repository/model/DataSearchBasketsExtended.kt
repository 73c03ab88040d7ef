/*
 * Pairs an optional basket header with an optional list of extended items carrying photos.
 */
package ru.x5.mrm.basketProducts.data.repository.model

data class DataSearchBasketsExtended(
    val basketHeader: DataBasketProducts?,
    val basketItems: List<DataExtendedBasketItemWithPhoto>?
)
