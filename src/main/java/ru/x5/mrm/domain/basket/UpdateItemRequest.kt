/*
 * Serializable request body that identifies a basket item by id and PLU, carrying its basket entry
 * and optional stacks.
 */
package ru.x5.mrm.domain.basket

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
class UpdateItemRequest(
    val id: String,

    val plu: String,

    @SerialName("item_in_basket")
    val itemInBasket: ItemInBasketRequest,

    @SerialName("item_stacks")
    val itemStacks: List<ItemStackRequest>?
)
