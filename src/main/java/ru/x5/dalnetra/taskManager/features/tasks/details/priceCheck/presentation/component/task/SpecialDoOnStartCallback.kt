/*
 * Lifecycle callback that sends the Init intent to the component when its lifecycle starts,
 * optionally removing itself after the first start.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import com.arkivanov.essenty.lifecycle.Lifecycle

class SpecialDoOnStartCallback(
    private val oneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultPriceCheckTaskComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (oneTime) {
            // With oneTime true, later starts after a stop no longer send Init again.
            lifecycle.unsubscribe(this)
        }

        // При старте компонента отправляется намерение [PriceCheckTaskComponent.Intent.Init]
        component.handleIntent(PriceCheckTaskComponent.Intent.Init)
    }
}
