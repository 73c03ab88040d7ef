@file:JvmName("BottomNavigationContainerKt")

package ru.x5.mrm.navigation.bottom

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.core.node.NavigationNode

@Composable
fun BottomNavigator.BottomNavigationContainer(
    modifier: Modifier = Modifier,
    screenContent: @Composable (NavigationNode) -> Unit,
) {
    val lifecycleManager = rememberBottomNavigatorLifecycleManager(this)
    // Throws ClassCastException if the manager's group is not a BottomNavScreenNodeGroup.
    val currentEntryGroup = lifecycleManager.entryGroup as BottomNavScreenNodeGroup
    val currentEntry = currentEntryGroup.entry

    AnimatedContent(
        targetState = currentEntry,
        modifier = modifier,
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        label = "AnimatedScreenContainer",
    ) { animatedEntry: NavHostEntry ->
        val lifecycleOwner = remember(animatedEntry) {
            // Keyed by entry, so outgoing and incoming screens keep separate owners while both
            // fade.
            lifecycleManager.getOrCreateLifecycleOwner(animatedEntry)
        }

        lifecycleOwner.LocalProvider {
            val node = animatedEntry.node as NavigationNode
            // the tab's own screen, then what the caller adds to it (both homes pass nothing)
            (node as? ComposableNavigationNode)?.Content()
            screenContent(node)

            // Fires when this entry leaves composition, such as after its fade-out ends.
            DisposableEffect(lifecycleManager, lifecycleOwner) {
                onDispose {
                    lifecycleManager.onNodeDispose()
                }
            }
        }
    }

    // Keyed on the manager: cleanup runs when the whole container leaves composition, or for the
    // old manager when a new navigator replaces it.
    DisposableEffect(lifecycleManager) {
        onDispose {
            lifecycleManager.onDispose()
        }
    }
}
