/*
 * Composes one navigation entry within its lifecycle owner, fetched from the manager once per
 * entry, and hands the content the entry's node cast to Node; the manager is notified when this
 * composition is disposed.
 */
package ru.x5.mrm.navigation.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember

import ru.x5.mrm.navigation.core.lifecycle.LifecycleManager
import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.core.node.NavigationNode

@Composable
public inline fun <reified Node : NavigationNode> NavHostEntryContainer(
    entry: NavHostEntry,
    lifecycleManager: LifecycleManager,
    noinline content: @Composable (Node) -> Unit,
) {
    val lifecycleOwner = remember(entry) {
        lifecycleManager.getOrCreateLifecycleOwner(entry)
    }

    lifecycleOwner.LocalProvider {
        val node = entry.node

        // A node of another type throws ClassCastException.
        content(node as Node)

        DisposableEffect(lifecycleManager, lifecycleOwner) {
            onDispose {
                lifecycleManager.onNodeDispose()
            }
        }
    }
}
