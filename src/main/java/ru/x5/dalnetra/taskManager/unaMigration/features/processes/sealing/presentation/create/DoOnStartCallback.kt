/*
 * A lifecycle callback that calls the component's onInit on start. When isOneTime is set, it first
 * unsubscribes itself, so onInit runs on the first start only.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Коллбек вызываемый при старте экрана.
 */
private class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultCreateSealComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.onInit()
    }
}
