/*
 * Builds a Compose Saver that stores a LifecycleManager as only its id and node keys. On restore
 * it rebuilds a full manager by pairing those saved values with the live dependencies captured
 * when the saver was created. Save and restore are therefore asymmetric: the host, holders,
 * providers, callbacks and entry-group state all come from the current composition, never from the
 * saved bundle.
 */
package ru.x5.mrm.navigation.core.lifecycle

import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import ru.x5.mrm.navigation.core.navhost.NavHost
import ru.x5.mrm.navigation.core.node.NavHostEntryGroup

internal fun lifecycleManagerSaver(
    navHost: NavHost,
    hostLifecycle: Lifecycle,
    saveableStateHolder: SaveableStateHolder,
    lifecycleOwnerProvider: LifecycleOwnerProvider,
    configurationChecker: ConfigurationChecker,
    viewModelStoreOwner: ViewModelStoreOwner,
    updateLifecycles: UpdateLifecycles,
    entryGroupState: State<NavHostEntryGroup>
): Saver<LifecycleManager, LifecycleManagerState> {
    // The restored keys seed the new manager as initialOwnerKeys, and toList hands it a list
    // separate from the saved state's own.
    return Saver(
        save = { lifecycleManager ->
            LifecycleManagerState(
                id = lifecycleManager.id,
                ownerKeys = lifecycleManager.navHostNodeKeys
            )
        },
        restore = { lifecycleManagerState ->
            LifecycleManager(
                id = lifecycleManagerState.id,
                navHost = navHost,
                hostLifecycle = hostLifecycle,
                saveableStateHolder = saveableStateHolder,
                lifecycleOwnerProvider = lifecycleOwnerProvider,
                configurationChecker = configurationChecker,
                updateLifecycles = updateLifecycles,
                viewModelStoreOwner = viewModelStoreOwner,
                initialOwnerKeys = lifecycleManagerState.ownerKeys.toList(),
                entryGroupState = entryGroupState
            )
        }
    )
}
