/*
 * Lifecycle callback that, on start, makes the DefaultLocalInventoryTaskComponent begin observing
 * domain data and bottom-bar events and then load data. With isOneTime set, it detaches on the
 * first start.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import com.arkivanov.essenty.lifecycle.Lifecycle

class ObserveDomainDataOnStart(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultLocalInventoryTaskComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        // Both observations are set up before loadData runs.
        component.observeDomainData()
        component.observeBottomBarEvents()
        component.loadData()
    }
}
