/*
 * Lifecycle callback that carries each pause of the observed lifecycle over to the component's
 * scan hardware lifecycle and can remove itself after the first one.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.pause

private class DoOnPauseCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultMarkdownCreationComponent,
) : Lifecycle.Callbacks {

    override fun onPause() {
        // When isOneTime is false the callback stays registered and pauses the scanner on every
        // pause.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }

        component.scanHardwareLifecycle.pause()
    }
}
