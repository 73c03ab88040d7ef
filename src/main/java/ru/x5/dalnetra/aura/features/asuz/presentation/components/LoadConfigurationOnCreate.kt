/*
 * Lifecycle callback that starts the screen's configuration load on the create event.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.components

import com.arkivanov.essenty.lifecycle.Lifecycle

@Suppress("FunctionNaming")
class LoadConfigurationOnCreate(
    private val lifecycle: Lifecycle,
    private val component: DefaultAsuzScreenComponent,
) : Lifecycle.Callbacks {
    override fun onCreate() {
        // Unsubscribing before loading keeps the load from running again for this registration.
        lifecycle.unsubscribe(this)
        component.loadAsuzConfiguration()
    }
}
