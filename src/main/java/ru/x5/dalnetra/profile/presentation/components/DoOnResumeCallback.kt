/*
 * Reloads the info-channel counter on resume, on every resume or only the first.
 */
package ru.x5.dalnetra.profile.presentation.components

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnResumeCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultProfileComponent,
) : Lifecycle.Callbacks {
    override fun onResume() {
        // In one-time mode the callback removes itself, so later resumes skip the reload.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }

        component.loadInfoChannelCounter()
    }
}
