/*
 * Builds the lifecycle manager for a pager navigator and keeps it across recompositions, feeding
 * it the pager's current entry group. On each update, owners outside the group go to CREATED, the
 * group's center page goes to RESUMED, and every other page in the group goes to STARTED.
 */
package ru.x5.mrm.navigation.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import ru.x5.mrm.navigation.core.lifecycle.LifecycleManager
import ru.x5.mrm.navigation.core.lifecycle.UpdateLifecycles
import ru.x5.mrm.navigation.core.lifecycle.rememberLifecycleManager

@Composable
public fun rememberPagerNavigatorLifecycleManager(
    navigator: PagerNavigator
): LifecycleManager {
    return rememberLifecycleManager(
        navigator,
        remember {
            // remember keeps one UpdateLifecycles instance across recompositions.
            UpdateLifecycles { lifecycleEngine, nodeGroup, nodeTarget ->
                // Owners of entries no longer in the group drop back to CREATED
                val entriesKeys = nodeGroup.entries.map { it.key }
                // This demotion runs before the loop below, which may create owners for newly
                // added entries.
                lifecycleEngine.lifecycleOwners
                    .filterNot { entriesKeys.contains(it.id) }
                    .forEach { it.lifecycleState = Lifecycle.State.CREATED }
                // The centered page is resumed, the rest of the group is started
                nodeGroup.entries.forEach { entry ->
                    val owner = lifecycleEngine.getOrCreateLifecycleOwner(entry)
                    // If the group is not a PagerNodeGroup, or it has no center, the right side is
                    // null.
                    if (entry.key == (nodeGroup as? PagerNodeGroup)?.center?.key)
                        owner.lifecycleState = Lifecycle.State.RESUMED
                    else
                        owner.lifecycleState = Lifecycle.State.STARTED
                }
            }
        },
        pagerEntryGroupAsState(navigator)
    )
}
