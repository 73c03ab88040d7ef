/*
 * Turns each emitted cart list into one Boolean for the downstream collector, true only when every
 * card has a month and a positive-quantity item.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiCartGoods

/**
 * Доступно ли завершение: месяц выбран у каждой карточки корзины
 * и в каждой карточке есть хотя бы один товар с количеством > 0.
 */
 class CompletionAvailabilityMapper(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<List<UiCartGoods>> {
     override suspend fun emit(value: List<UiCartGoods>) {
         val isMonthFilled = hasMonthSelectedForEveryCard(value)
         val isCartFilled = hasAtLeastOneAmountPerActiveCard(value)
         // Example: two cards with months set, with quantities [0, 2] and [0], give isCartFilled
         // false, so false is emitted.
         collector.emit(combine(isCartFilled, isMonthFilled))
     }

     /**
      * A card with no goods, or only quantities of zero or less, makes this false; an empty cart
      * gives true, because all is true on an empty list.
      */
     fun hasAtLeastOneAmountPerActiveCard(cart: List<UiCartGoods>): Boolean {
         return cart.all { cartGoods ->
             cartGoods.goods.any { goods -> goods.quantity > 0 }
         }
     }

     fun hasMonthSelectedForEveryCard(cart: List<UiCartGoods>): Boolean {
         return cart.all { cartGoods ->
             cartGoods.month != null
         }
     }
     /**
      * Both checks are always computed before this call, so there is no short-circuit.
      */
     fun combine(a: Boolean, b: Boolean) = a && b
 }
