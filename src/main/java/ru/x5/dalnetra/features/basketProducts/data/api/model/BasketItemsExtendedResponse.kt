/*
 * Holds one basket item decoded with kotlinx.serialization, each property bound by SerialName to
 * the JSON key of the same name.
 */
package ru.x5.dalnetra.features.basketProducts.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties have no defaults, so each key must be present or decoding fails, even for nullable
 * fields like oldPrice, unless the Json instance relaxes explicit nulls. The date-time fields are
 * kept as unparsed strings.
 */
@Serializable
class BasketItemsExtendedResponse(
    @SerialName("plu")
    val plu: String,
    @SerialName("quantity")
    val quantity: Double,
    @SerialName("enRoute")
    val enRoute: Double,
    @SerialName("soldToday")
    val soldToday: Double,
    @SerialName("unitOfMeasureCode")
    val unitOfMeasureCode: String?,
    @SerialName("checkoutPrice")
    val checkoutPrice: Double,
    @SerialName("oldPrice")
    val oldPrice: Double?,
    @SerialName("itemName")
    val itemName: String,
    @SerialName("presentationStock")
    val presentationStock: Double?,
    @SerialName("producer")
    val producer: String?,
    @SerialName("lastSellDateTime")
    val lastSellDateTime: String?,
    @SerialName("expectedShipDateTime")
    val expectedShipDateTime: String?,
    @SerialName("lastShipDateTime")
    val lastShipDateTime: String?,
    @SerialName("stock")
    val stock: Double,
)
