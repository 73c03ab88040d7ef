package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Calls the component's handleInit whenever the lifecycle starts, or only on the first start when
 * isOneTime is true.
 */
private class InitOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultPalletsOverviewComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing before init removes the callback, so later starts no longer reach
        // handleInit.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.handleInit()
    }
}
