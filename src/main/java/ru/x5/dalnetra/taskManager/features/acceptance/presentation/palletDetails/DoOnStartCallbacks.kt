/*
 * Lifecycle callback that calls init() on the component whenever the lifecycle starts.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultPalletDetailsComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // In one-time mode it detaches before init, so later starts skip init.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.init()
    }
}
