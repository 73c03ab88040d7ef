/*
 * Wraps a list of extended basket items with photos; the list itself may be null.
 */
package ru.x5.mrm.basketProducts.data.repository.model

data class DataBasketsExtended(
    val basketItems: List<DataExtendedBasketItemWithPhoto>?
)
