/*
 * Lifecycle callback that runs the root component's createFilterCacheUseCase when the lifecycle
 * reaches created.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

import com.arkivanov.essenty.lifecycle.Lifecycle

private class DoOnCreateCallback(
    private val lifecycle: Lifecycle,
    private val component: DefaultIncomingsFilterRootComponent,
) : Lifecycle.Callbacks {
    override fun onCreate() {
        // Unsubscribing first means later lifecycle events no longer reach this callback, so the
        // call happens once.
        lifecycle.unsubscribe(this)

        component.createFilterCacheUseCase()
    }
}
