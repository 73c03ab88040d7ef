/*
 * Lifecycle callback that launches the main component's third startup step in a coroutine on
 * onCreate.
 */
package ru.x5.dalnetra.aura.app.components.main

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

private class DoOnCreateCallback(
    private val lifecycle: Lifecycle,
    private val component: DefaultMainComponent,
) : Lifecycle.Callbacks {

    override fun onCreate() {
        // Unsubscribing before launching makes the step start at most once for each registration.
        lifecycle.unsubscribe(this)
        component.launch {
            component.runThirdStartupStep()
        }
    }
}
