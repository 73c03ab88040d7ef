/*
 * Builds lifecycle callbacks that call the component's handleInit on every start, or only on the
 * first start when isOneTime is true.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import com.arkivanov.essenty.lifecycle.Lifecycle

internal fun DefaultTopTaskComponent.defaultTopTaskComponentDoOnStart(
    isOneTime: Boolean,
    lifecycle: Lifecycle,
) = object : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing happens before handleInit, so a one-time callback is already removed
            // even if handleInit throws.
            lifecycle.unsubscribe(this)
        }
        handleInit()
    }
}
