/*
 * Builds a lifecycle manager for a slot navigator by passing it the navigator's derived entry
 * group state and a callback. For every entry in a group, the callback gets or creates that
 * entry's lifecycle owner and sets its state from whether it is the current entry.
 */
package ru.x5.mrm.navigation.slot

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import ru.x5.mrm.navigation.core.lifecycle.LifecycleManager
import ru.x5.mrm.navigation.core.lifecycle.UpdateLifecycles
import ru.x5.mrm.navigation.core.lifecycle.rememberLifecycleManager

@Composable
fun rememberSlotNavigatorLifecycleManager(navigator: SlotNavigator): LifecycleManager {
    return rememberLifecycleManager(
        navHost = navigator,
        updateLifecycles = UpdateLifecycles { lifecycleManager, entryGroup, _ ->
            entryGroup.entries.forEach { entry ->
                val lifecycleOwner = lifecycleManager.getOrCreateLifecycleOwner(entry)
                // Matching is by key, not identity. With no current entry the target is null, so
                // an entry with a non-null key gets CREATED.
                val newState = when (entry.key) {
                    navigator.currentEntry?.key -> Lifecycle.State.RESUMED
                    else -> Lifecycle.State.CREATED
                }
                lifecycleOwner.lifecycleState = newState
            }
        },
        entryGroupState = slotEntryGroupAsState(navigator = navigator)
    )
}
