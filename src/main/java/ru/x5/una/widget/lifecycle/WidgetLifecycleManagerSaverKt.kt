/*
 * Saver for WidgetLifecycleManager that keeps only the widget id as a Parcelable. On restore it
 * builds a new manager with that id and the dependencies passed to this function.
 */
@file:JvmName("WidgetLifecycleManagerSaverKt")

package ru.x5.una.widget.lifecycle

import android.content.Context
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

fun widgetLifecycleManagerSaver (
    context: Context,
    hostLifecycle: Lifecycle,
    savedStateRegistry: SavedStateRegistry,
    saveableStateHolder: SaveableStateHolder,
    viewModelStoreOwner: ViewModelStoreOwner,
): Saver<WidgetLifecycleManager, WidgetLifecycleManagerState> = Saver(
    save = { WidgetLifecycleManagerState(it.widgetId) },
    restore = {
        WidgetLifecycleManager(
            widgetId = it.id,
            hostLifecycle = hostLifecycle,
            context = context,
            savedStateRegistry = savedStateRegistry,
            saveableStateHolder = saveableStateHolder,
            viewModelStoreOwner = viewModelStoreOwner,
        )
    }
)
