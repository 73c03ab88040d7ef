/*
 * Serializable request body for one item added through addItemsInBasketSuspend; every field is
 * nullable, and three properties use snake_case JSON keys.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AddItemRequest(
	val plu: String?,
	val title: String?,
	@SerialName("category_code")
	val category: String?,
	@SerialName("old_price")
	val oldPrice: Float?,
	val price: Float?,
	val unit: String?,
	@SerialName("previous_stock")
	val stock: Float?
)
