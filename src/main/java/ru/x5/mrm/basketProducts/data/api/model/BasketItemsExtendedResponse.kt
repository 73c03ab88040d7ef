/*
 * Serializable record of one basket entry: the same plu and quantity as the shorter basket item,
 * plus prices, stock and sales figures, name and producer.
 */
package ru.x5.mrm.basketProducts.data.api.model

import kotlinx.serialization.Serializable

/**
 * Properties typed with ? may be null, and the date-time values stay raw strings with no parsing.
 */
@Serializable
class BasketItemsExtendedResponse(
    val plu: String,
    val quantity: Double,
    val enRoute: Double,
    val soldToday: Double,
    val unitOfMeasureCode: String?,
    val checkoutPrice: Double,
    val oldPrice: Double?,
    val itemName: String,
    val presentationStock: Double?,
    val producer: String?,
    val lastSellDateTime: String?,
    val expectedShipDateTime: String?,
    val lastShipDateTime: String?,
    val stock: Double
)
