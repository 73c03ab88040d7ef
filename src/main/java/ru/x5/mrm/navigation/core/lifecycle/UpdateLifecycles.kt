/*
 * Callback that applies lifecycle updates for a manager and an entry group, with an isDispose flag
 * for the implementation to act on.
 */
package ru.x5.mrm.navigation.core.lifecycle

import ru.x5.mrm.navigation.core.node.NavHostEntryGroup

fun interface UpdateLifecycles {
    operator fun invoke(
        lifecycleManager: LifecycleManager,
        nodeGroup: NavHostEntryGroup,
        isDispose: Boolean
    )
}
