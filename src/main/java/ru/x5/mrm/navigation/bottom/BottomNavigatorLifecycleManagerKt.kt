/*
 * Builds a lifecycle manager for a bottom navigator from an update callback and the navigator's
 * current entry group. The callback changes the lifecycles of the nodes it visits. The current tab
 * becomes resumed and the other tabs in the group become started. Owners outside the group become
 * started or created, depending on their state and whether the update is a dispose.
 */
package ru.x5.mrm.navigation.bottom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import ru.x5.mrm.navigation.core.lifecycle.LifecycleManager
import ru.x5.mrm.navigation.core.lifecycle.UpdateLifecycles
import ru.x5.mrm.navigation.core.lifecycle.rememberLifecycleManager

@Composable
internal fun rememberBottomNavigatorLifecycleManager(
            navigator: BottomNavigator
): LifecycleManager {
    // Keyed on navigator, so a different navigator gets a fresh callback.
    val lifecycles = remember(navigator) {
        UpdateLifecycles { lifecycleManager, nodeGroup, isDispose ->
            // Переводим лайфциклы фоновых вкладок в Started или Created
            val nodeGroupIds = nodeGroup.entries.map { it.key }
            lifecycleManager.lifecycleOwners
                .filterNot { lifecycleOwner -> lifecycleOwner.id in nodeGroupIds }
                .forEach { lifecycleOwner ->
                    val moveToState: Lifecycle.State =
                        if ((lifecycleOwner.lifecycleState.isAtLeast(Lifecycle.State.STARTED) && isDispose) ||
                            lifecycleOwner.lifecycleState == Lifecycle.State.CREATED
                        ) {
                            Lifecycle.State.CREATED
                        } else {
                            Lifecycle.State.STARTED
                        }
                    lifecycleOwner.lifecycleState = moveToState
                }
            // Текущую вкладку группы переводим в Resumed, остальные вкладки группы — в Started
            nodeGroup.entries.forEach { screenNode ->
                val lifecycleOwner = lifecycleManager.getOrCreateLifecycleOwner(screenNode)
                // Matched by key; if currentEntry is null, nothing matches and every group entry
                // ends up STARTED.
                if (screenNode.key == navigator.currentEntry?.key) {
                    lifecycleOwner.lifecycleState = Lifecycle.State.RESUMED
                } else {
                    lifecycleOwner.lifecycleState = Lifecycle.State.STARTED
                }
            }
        }
    }
    return rememberLifecycleManager(
        navHost = navigator,
        updateLifecycles = lifecycles,
                entryGroupState = bottomNavScreenGroupAsState(navigator)
    )
}
