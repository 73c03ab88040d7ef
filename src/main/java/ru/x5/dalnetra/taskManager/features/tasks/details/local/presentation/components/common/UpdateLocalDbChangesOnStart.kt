/*
 * Callback tied to the screen's start. When isOneTime is true it runs once and detaches; otherwise
 * it runs on every start.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Класс [UpdateLocalDbChangesOnStart] реагирует на [onStart] экрана [DefaultLocalInventoryTaskComponent]
 * и вызывает [DefaultLocalInventoryTaskComponent.updateLocalDbChanges]
 */
class UpdateLocalDbChangesOnStart(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultLocalInventoryTaskComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        // Unsubscribing before the call leaves the callback detached even if updateLocalDbChanges
        // throws.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }

        component.updateLocalDbChanges()
    }
}
