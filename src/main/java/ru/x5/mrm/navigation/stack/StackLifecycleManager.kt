/*
 * Sets the lifecycle state of each stack entry's owner whenever the navigator's entry group is
 * updated. A callback, remembered per navigator, first moves owners whose entries have left the
 * group and then sets the state of every entry still in it. The callback, the navigator and the
 * entry group read as state go to rememberLifecycleManager, which decides when the callback runs.
 */
package ru.x5.mrm.navigation.stack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import ru.x5.mrm.navigation.core.lifecycle.LifecycleManager
import ru.x5.mrm.navigation.core.lifecycle.UpdateLifecycles
import ru.x5.mrm.navigation.core.lifecycle.rememberLifecycleManager

@Composable
fun rememberStackNavigatorLifecycleManager(
    navigator: StackNavigator,
): LifecycleManager {
    // Keyed on the navigator, so the callback is rebuilt only when a different navigator is
    // passed.
    val lifecycles = remember(navigator) {
        UpdateLifecycles { lifecycleManager, nodeGroup, isDispose ->
            val updatedKeys = nodeGroup.entries.map {
                // These keys are matched against each owner's id to find owners whose entries have
                // left the group.
                it.key
            }
            // Owners no longer in the group drop to CREATED on dispose and stay there, otherwise stay
            // STARTED
            val oldNodes = lifecycleManager.lifecycleOwners.filter {
                !updatedKeys.contains(it.id)
            }
            oldNodes.forEach {
                // For example, a RESUMED owner becomes CREATED when isDispose is true and STARTED
                // when it is false, while a CREATED owner stays CREATED either way.
                it.lifecycleState = if ((it.lifecycleState.isAtLeast(Lifecycle.State.STARTED) && isDispose) ||
                    it.lifecycleState == Lifecycle.State.CREATED
                ) {
                    Lifecycle.State.CREATED
                } else {
                    Lifecycle.State.STARTED
                }
            }
            // Only the current entry is resumed, the rest of the group is started
            nodeGroup.entries.forEach { node ->
                val lifecycleOwner = lifecycleManager.getOrCreateLifecycleOwner(node)
                // If currentEntry is null, no key matches and every entry in the group is set to
                // STARTED.
                if (node.key == navigator.currentEntry?.key) {
                    lifecycleOwner.lifecycleState = Lifecycle.State.RESUMED
                } else {
                    lifecycleOwner.lifecycleState = Lifecycle.State.STARTED
                }
            }
        }
    }
    return rememberLifecycleManager(
        navigator,
        lifecycles,
        stackEntryGroupAsState(navigator)
    )
}
