/*
 * Forwards lifecycle start events to the component and, when isOneTime is set, detaches itself on
 * the first one so the component reacts only once.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Класс, реагирующий на событие OnStart компонента
 */
internal class OnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultPriceTagVerificationComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribes before calling the component, so later starts do not reach it.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }

        component.onStart()
    }
}
