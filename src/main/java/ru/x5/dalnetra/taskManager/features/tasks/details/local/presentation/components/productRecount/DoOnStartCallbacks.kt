/*
 * Lifecycle callback that, on start, launches two suspending subscription calls in the component's
 * coroutine scope and then runs its three other setup calls.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import com.arkivanov.essenty.lifecycle.Lifecycle

import kotlinx.coroutines.launch

class DoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultProductRecountComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // When one-time, it removes itself before any work, so later starts do nothing and
            // nothing is launched twice.
            lifecycle.unsubscribe(this)
        }

        component.launch {
            component.productRecountSubscription()
        }
        component.launch {
            component.productRecountAddCountedEventsSubscription()
        }
        component.observeWeightAddedFlow()

        component.subscribeToProductCount()

        component.subscribeToPackCount()
    }
}
