/*
 * Lifecycle callback that, when the lifecycle starts, maps the component's extended basket item
 * and passes it with its basket id to the component's handleInit.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

import com.arkivanov.essenty.lifecycle.Lifecycle
import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.mapper.ExtendedBasketItemMapper

class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultProductDetailComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing before the init call means a one-time callback still handles this start
        // but no later ones.
        if (isOneTime) lifecycle.unsubscribe(this)
        val extendedBasketItem = component.productDetailData.extendedBasketItem
        component.handleInit(extendedBasketItem.basketId, ExtendedBasketItemMapper.invoke(extendedBasketItem))
    }
}
