/*
 * Lifecycle callback that carries each resume of the observed lifecycle over to the component's
 * scan hardware lifecycle and can remove itself after the first one.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.resume

private class DoOnResumeCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultMarkdownCreationComponent,
) : Lifecycle.Callbacks {

    override fun onResume() {
        // When isOneTime is false the callback stays registered and resumes the scanner on every
        // resume.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }

        component.scanHardwareLifecycle.resume()
    }
}
