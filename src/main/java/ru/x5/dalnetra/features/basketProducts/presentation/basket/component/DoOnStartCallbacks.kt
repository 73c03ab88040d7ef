/*
 * Lifecycle callback that calls the component's handleInit on start; when one-time, it detaches
 * itself first so that later starts do nothing.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultBasketComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.handleInit()
    }
}
