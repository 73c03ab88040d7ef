/*
 * Builds a WidgetLifecycleManager from the current composition's context, saved-state registry,
 * host lifecycle and ViewModel store owner, and keeps it across recreation through
 * rememberSaveable. On restore the saver rebuilds the manager from its saved id with the
 * dependencies of the new composition.
 */
@file:JvmName("WidgetLifecycleManagerKt")

package ru.x5.una.widget.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import java.util.UUID

@Composable
fun rememberWidgetLifecycleManager(): WidgetLifecycleManager {
    val context = LocalContext.current
    val savedStateRegistry = LocalSavedStateRegistryOwner.current.savedStateRegistry
    val hostLifecycle = LocalLifecycleOwner.current.lifecycle
    // Throws IllegalArgumentException when the composition provides no ViewModelStoreOwner.
    val viewModelStoreOwner: ViewModelStoreOwner = requireNotNull(LocalViewModelStoreOwner.current)
    val saveableStateHolder = rememberSaveableStateHolder()

    // Random id made once and kept across recreation, so the saved-state keys stay stable.
    val widgetId = rememberSaveable { UUID.randomUUID().toString() }
    val saver = widgetLifecycleManagerSaver(
        context = context,
        hostLifecycle = hostLifecycle,
        savedStateRegistry = savedStateRegistry,
        saveableStateHolder = saveableStateHolder,
        viewModelStoreOwner = viewModelStoreOwner,
    )

    // The lambda runs only when nothing was restored; otherwise the saver rebuilds the manager
    // from its saved id.
    return rememberSaveable<WidgetLifecycleManager>(saver = saver) {
        WidgetLifecycleManager(
            widgetId = widgetId,
            hostLifecycle = hostLifecycle,
            context = context,
            savedStateRegistry = savedStateRegistry,
            saveableStateHolder = saveableStateHolder,
            viewModelStoreOwner = viewModelStoreOwner,
        )
    }
}
