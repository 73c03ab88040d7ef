/*
 * Gives a Compose widget its own lifecycle owner that mirrors the host lifecycle, capped at
 * STARTED, and keeps its saved state under the key "saved-state-<id>". Construction subscribes to
 * the host, restores that state and registers a provider for it. onDispose undoes all of this
 * unless a configuration change is under way.
 */
package ru.x5.una.widget.lifecycle

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import ru.x5.una.ui.utils.context.findActivity

class WidgetLifecycleManager(
    widgetId: String,
    private val hostLifecycle: Lifecycle,
    private val context: Context,
    private val savedStateRegistry: SavedStateRegistry,
    private val saveableStateHolder: SaveableStateHolder,
    viewModelStoreOwner: ViewModelStoreOwner,
) {
    /**
     * Also serves as the SaveableStateHolder key, and it is the only value
     * WidgetLifecycleManagerState stores.
     */
    val widgetId: String = widgetId

    private val viewModelStore = viewModelStoreOwner.viewModelStore

    private var hostLifecycleState = Lifecycle.State.INITIALIZED

    /**
     * Invoked only after init has run, so lifecycleOwner is already assigned even though it is
     * declared below.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        hostLifecycleState = event.targetState
        lifecycleOwner.hostLifecycleState = hostLifecycleState
    }

    private val lifecycleOwner: WidgetLifecycleOwner = WidgetLifecycleOwner(
        id = this.widgetId,
        context = this.context,
        saveableStateHolder = this.saveableStateHolder,
        viewModelStore = viewModelStore,
    )

    /**
     * Runs after lifecycleOwner exists; addObserver replays events up to the host's current state,
     * so hostLifecycleState is current before initializeOwnerState reads it.
     */
    init {
        // Подписываемся на состояние хоста
        hostLifecycle.addObserver(lifecycleEventObserver)
        // Инициализация состояния для дочернего экрана
        initializeOwnerState(lifecycleOwner)
    }

    fun onDispose() {
        val activity = context.findActivity()
        // During a configuration change nothing is torn down, so the manager rebuilt with the same
        // id still finds its state.
        if (activity?.isChangingConfigurations == true) return // СКИП

        // Понижаем Lifecycle до DESTROYED
        lifecycleOwner.maxLifecycleState = Lifecycle.State.DESTROYED
        // Отписываемся от состояния приложения
        hostLifecycle.removeObserver(lifecycleEventObserver)
        // Очищаем состояния для текущего ownerId
        removeComponents(lifecycleOwner.id)
    }

    fun getOrCreateLifecycleOwner(): WidgetLifecycleOwner {
        return lifecycleOwner
    }

    private fun initializeOwnerState(owner: WidgetLifecycleOwner) {
        // Восстанавливаем состояние, если хост не переведён в DESTROYED
        if (hostLifecycleState != Lifecycle.State.DESTROYED) {
            val savedStateKey = "saved-state-${owner.id}"
            val restoredBundle = savedStateRegistry.consumeRestoredStateForKey(savedStateKey)
            owner.restoreState(restoredBundle ?: Bundle())
            // registerSavedStateProvider throws if the key is already registered, so any earlier
            // provider is removed first.
            savedStateRegistry.unregisterSavedStateProvider(savedStateKey)
            savedStateRegistry.registerSavedStateProvider(savedStateKey, owner.savedStateProvider)
        }

        // Обновляем состояние дочернего Lifecycle в зависимости от состояния хоста
        owner.hostLifecycleState = hostLifecycleState
        // The owner is capped at STARTED and never reaches RESUMED through this manager.
        owner.maxLifecycleState = Lifecycle.State.STARTED
    }

    private fun removeComponents(ownerId: String) {
        // Must match the key format in initializeOwnerState, e.g. id "a1" gives "saved-state-a1".
        val savedStateKey = "saved-state-${ownerId}"
        savedStateRegistry.unregisterSavedStateProvider(savedStateKey)
        saveableStateHolder.removeState(ownerId)
    }
}
