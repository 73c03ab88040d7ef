/*
 * Supplies a LifecycleOwnerProvider from inside composition that creates AndroidNodeLifecycleOwner
 * instances bound to the host's SavedStateRegistry.
 */
package ru.x5.mrm.navigation.core.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner

@Composable
internal fun rememberLifecycleOwnerProvider(): LifecycleOwnerProvider {
    val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
    val savedStateRegistry = savedStateRegistryOwner.savedStateRegistry
    // The provider is keyed on the registry. It is reused across recompositions and is replaced
    // only when a different registry object appears, so new owners always attach to the current
    // one.
    return remember(savedStateRegistry) {
        LifecycleOwnerProvider { id, saveableStateHolder, viewModelStore ->
            AndroidNodeLifecycleOwner(
                id = id,
                saveableStateHolder = saveableStateHolder,
                hostSavedStateRegistry = savedStateRegistry,
                viewModelStore = viewModelStore
            )
        }
    }
}
