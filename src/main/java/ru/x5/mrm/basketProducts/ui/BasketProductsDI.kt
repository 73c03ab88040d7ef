/*
 * Registers the basket feature's Koin bindings: the domain module plus one state manager for each
 * named scope.
 */
package ru.x5.mrm.basketProducts.ui

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.basketProducts.domain.basketProductsDomainModule
import ru.x5.mrm.basketProducts.ui.basket.BasketStateManager
import ru.x5.mrm.basketProducts.ui.productDetail.ProductDetailStateManager

val basketProductsModule = module {

    includes(basketProductsDomainModule)

    // A scoped manager is shared within one open scope instance and cannot be resolved outside
    // that scope.
    scope(named("BASKET")) {
        scopedOf(::BasketStateManager)
    }

    scope(named("PRODUCT_DETAIL")) {
        scopedOf(::ProductDetailStateManager)
    }
}
