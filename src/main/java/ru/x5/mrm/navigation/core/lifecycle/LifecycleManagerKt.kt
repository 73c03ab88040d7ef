/*
 * Assembles a LifecycleManager from composition locals and keeps it across recreation with
 * rememberSaveable. The locals are the host lifecycle, the ViewModelStoreOwner, the configuration
 * checker and a saveable state holder. On restore, the saver built by lifecycleManagerSaver
 * produces the manager. Otherwise the init lambda creates a new one.
 */
@file:JvmName("LifecycleManagerKt")

package ru.x5.mrm.navigation.core.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import java.util.UUID
import ru.x5.mrm.navigation.core.navhost.NavHost
import ru.x5.mrm.navigation.core.node.NavHostEntryGroup

@Composable
internal fun rememberLifecycleManager(
    navHost: NavHost,
    updateLifecycles: UpdateLifecycles,
    entryGroupState: State<NavHostEntryGroup>
): LifecycleManager {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val lifecycleOwnerProvider = rememberLifecycleOwnerProvider()
    // Throws IllegalArgumentException when no ViewModelStoreOwner is provided, because the manager
    // keeps its ViewModel stores there.
    val viewModelStoreOwner = requireNotNull(LocalViewModelStoreOwner.current)
    val configurationChecker = rememberConfigurationChecker()
    val saveableStateHolder = rememberSaveableStateHolder()

    // The saver receives the same dependencies as init, so a restored manager is wired like a
    // fresh one.
    val saver = lifecycleManagerSaver(
        navHost = navHost,
        hostLifecycle = lifecycle,
        saveableStateHolder = saveableStateHolder,
        lifecycleOwnerProvider = lifecycleOwnerProvider,
        configurationChecker = configurationChecker,
        viewModelStoreOwner = viewModelStoreOwner,
        updateLifecycles = updateLifecycles,
        entryGroupState = entryGroupState
    )

    // A fresh manager gets a random id, which names its ViewModel entry. It starts with no owner
    // keys because there is nothing to restore. Keyed on navHost, so a new navigator gets its own
    // manager instead of the first one's.
    val lifecycleManager = rememberSaveable(navHost, saver = saver, init = {
        LifecycleManager(
            id = UUID.randomUUID().toString(),
            navHost = navHost,
            hostLifecycle = lifecycle,
            viewModelStoreOwner = viewModelStoreOwner,
            saveableStateHolder = saveableStateHolder,
            lifecycleOwnerProvider = lifecycleOwnerProvider,
            configurationChecker = configurationChecker,
            updateLifecycles = updateLifecycles,
            initialOwnerKeys = emptyList(),
            entryGroupState = entryGroupState
        )
    })

    // The instance returned stays the same across recompositions until navHost changes or the
    // state is restored.
    return lifecycleManager
}
