/*
 * Lifecycle callback that runs the component's onInit on every start, or only on the first start
 * when isOneTime is set.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * подписка на doOnStart с опцией однократного вызова
 */
private class SpecialDoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultInitialEntryComponent
) : Lifecycle.Callbacks {

    override fun onStart() {
        // The callback unsubscribes before onInit runs, so later starts skip it even if onInit
        // throws.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.onInit()
    }
}
