/*
 * Renders the one entry a slot navigator holds, giving that entry its own lifecycle owner and
 * exposing the navigator to descendants through LocalSlotNavigator. Back presses hide the shown
 * entry, and the lifecycle manager is notified when the entry's content and the whole container
 * leave composition.
 */
package ru.x5.mrm.navigation.slot.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider

import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.slot.LocalSlotNavigator
import ru.x5.mrm.navigation.slot.SlotEntryGroup
import ru.x5.mrm.navigation.slot.SlotNavigator
import ru.x5.mrm.navigation.slot.rememberSlotNavigatorLifecycleManager

@Composable
fun SlotNavigator.NavigatorContainer(content: @Composable (node: NavigationNode) -> Unit) {
    val self = this
    val manager = rememberSlotNavigatorLifecycleManager(this)

    CompositionLocalProvider(LocalSlotNavigator provides self) {
        // The callback checks currentEntry first, so a back press with an empty slot does nothing
        // here.
        BackHandler(
            onBackPressed = remember(self) { { if (currentEntry != null) hide() } }
        )

        (manager.entryGroup as SlotEntryGroup).entry?.let { entry ->
            val lifecycleOwner = remember(entry) { manager.getOrCreateLifecycleOwner(entry) }
            // The owner is remembered per entry: a new entry gets a new owner, while recomposing
            // the same entry reuses it.
            lifecycleOwner.LocalProvider {
                val node = entry.node as NavigationNode
                content(node)
                // Keyed on the manager and this owner, so onNodeDispose runs when the entry's
                // content leaves composition or its owner changes.
                DisposableEffect(manager, lifecycleOwner) {
                    onDispose {
                        manager.onNodeDispose()
                    }
                }
            }
        }

        // Keyed on the manager, so manager.onDispose runs when the whole container leaves
        // composition, or for the old manager when a new navigator replaces it.
        DisposableEffect(manager) {
            onDispose {
                manager.onDispose()
            }
        }
    }
}
