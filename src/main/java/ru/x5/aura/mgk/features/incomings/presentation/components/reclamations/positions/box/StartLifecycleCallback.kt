/*
 * On each lifecycle start, launches the component's update as a coroutine on the component. With
 * isOneTime set, the callback first unsubscribes itself, so only the first start triggers an
 * update.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import com.arkivanov.essenty.lifecycle.Lifecycle

import kotlinx.coroutines.launch

class StartLifecycleCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultReclamationAlcoholBoxComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.launch {
            component.handleUpdate()
        }
    }
}
