/*
 * Calls handleInit on the component each time the lifecycle starts, or only on the first start
 * when isOneTime is set.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallbacks(
    val isOneTime: Boolean,
    val lifecycle: Lifecycle,
    val component: DefaultPalletPositionsComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // Unsubscribes before handleInit runs, so later starts skip it.
            lifecycle.unsubscribe(this)
        }
        component.handleInit()
    }
    }
