/*
 * Posts the Init intent to the component when the lifecycle starts. In one-time mode it first
 * unsubscribes itself, so only the first start sends Init.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class InitOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultInventoryComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.postIntent(UnaMigrationInventoryComponent.Intent.Init)
    }
}
