/*
 * On start, asks DefaultLocalInventoryTaskComponent to update its state through a new
 * LocalInventoryStateUpdate built from that same component. isOneTime limits this to the first
 * start.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import com.arkivanov.essenty.lifecycle.Lifecycle

class UpdateStateOnStart(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultLocalInventoryTaskComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.updateStateBy(component, LocalInventoryStateUpdate(component))
    }
}
