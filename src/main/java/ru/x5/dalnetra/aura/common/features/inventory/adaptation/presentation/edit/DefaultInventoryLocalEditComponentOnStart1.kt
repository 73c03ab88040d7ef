package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 *
 * @param isOneTime отписаться от жизненного цикла после первого срабатывания
 * @param lifecycle жизненный цикл
 * @param component компонент
 */
class DefaultInventoryLocalEditComponentOnStart1(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultInventoryLocalEditComponent,
) : Lifecycle.Callbacks {

    /**
     * Инициализирует компонент при старте жизненного цикла.
     */
    override fun onStart() {
        // Unsubscribing before handleInit keeps a one-time callback from running on later starts,
        // even if handleInit throws.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.handleInit()
    }
}
