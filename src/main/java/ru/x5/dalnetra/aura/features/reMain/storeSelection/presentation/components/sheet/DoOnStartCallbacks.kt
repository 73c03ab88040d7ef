package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet

import com.arkivanov.essenty.lifecycle.Lifecycle

import kotlinx.coroutines.launch

/**
 * Lifecycle.Callbacks, загружающие корни дерева и запускающие поиск по изменению запроса при старте.
 */
private class DoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultStoreSelectorBottomSheetComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing before launching means a one-time callback runs at most once, even if
            // the lifecycle starts again later.
            lifecycle.unsubscribe(this)
        }
        // При старте загружаем корни дерева, затем подписываемся на изменения поискового запроса.
        component.launch {
            component.loadRoots()
            component.launchSearchOnQueryChange()
        }
    }
}
