/*
 * Declares the detail screen's component contract: MVI intents, state and effects, plus a
 * back-click callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent

interface ExpiredProductsDetailComponent :
    BaseComponent<ExpiredProductsDetailIntent, ExpiredProductsDetailState, ExpiredProductsDetailEffect> {

    fun onBackClick()
}
