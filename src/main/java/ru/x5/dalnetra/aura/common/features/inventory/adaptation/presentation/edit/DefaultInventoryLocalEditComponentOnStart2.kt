package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 *
 * @param isOneTime отписаться от жизненного цикла после первого срабатывания
 * @param lifecycle жизненный цикл
 * @param component компонент
 */
class DefaultInventoryLocalEditComponentOnStart2(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultInventoryLocalEditComponent,
) : Lifecycle.Callbacks {

    /**
     * Инициализирует компонент при старте жизненного цикла.
     */
    override fun onStart() {
        if (isOneTime) lifecycle.unsubscribe(this)
        // When isOneTime is false, handleInit runs every time the lifecycle enters the started
        // state again.
        component.handleInit()
    }
}
