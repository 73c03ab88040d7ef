/*
 * Forwards lifecycle start events to the equipment task component, optionally only the first one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import com.arkivanov.essenty.lifecycle.Lifecycle

class UnaMigrationDefaultEquipmentTaskComponentDoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: UnaMigrationDefaultEquipmentTaskComponent
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing first keeps a one-time callback from firing again on later restarts.
            lifecycle.unsubscribe(this)
        }
        component.onStart()
    }
}
