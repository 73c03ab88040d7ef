/*
 * A lifecycle callback that calls the component's handleInit on each start. When isOneTime is
 * true, it does so only on the first start.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import com.arkivanov.essenty.lifecycle.Lifecycle

class InitOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultExpirationDateProductComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // This unsubscribes before handleInit runs, so a one-time callback is already detached
            // even if handleInit throws.
            lifecycle.unsubscribe(this)
        }
        component.handleInit()
    }
}
