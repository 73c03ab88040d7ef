/*
 * Holds one basket product as an immutable serializable record: its PLU, quantities, prices,
 * stock, sale and shipping times, and photo references, with no behaviour beyond data-class
 * equality and copying.
 */
package ru.x5.dalnetra.features.basketProducts.domain.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * kotlinx.serialization generates its serializer, and no field declares a default value.
 */
@Serializable
data class ExtendedBasketItem(
	val plu: String,
	val quantity: Double,
	val enRoute: Double,
	val soldToday: Double,
	val unit: ProductUnit,
	val checkoutPrice: Double,
	val oldPrice: Double?,
	val itemName: String,
	val presentationStock: Double?,
	val producer: String?,
	val lastSellDateTime: LocalDateTime?,
	val expectedShipDateTime: LocalDateTime?,
	val lastShipDateTime: LocalDateTime?,
	val stock: Double,
	val photo: String?,
	val fullSizePhoto: String?
)
