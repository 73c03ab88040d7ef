/*
 * Shows the stack navigator's current bottom-sheet entry, animating between entries and wrapping
 * each one in a NavHostEntryContainer driven by the given lifecycle manager. The entry's node is
 * handed to the caller's content lambda.
 */
package ru.x5.mrm.navigation.stack.bottomsheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import ru.x5.mrm.navigation.container.NavHostEntryContainer
import ru.x5.mrm.navigation.core.lifecycle.LifecycleManager
import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.stack.StackNavigator

@Suppress("unused")
@Deprecated("Will be deleted soon. Use Slot navigation instead")
@Composable
fun StackNavigator.BottomSheetM3Container(
    bottomSheetM3Entry: NavHostEntry?,
    lifecycleManager: LifecycleManager,
    bottomSheetM3Content: @Composable (BottomSheetM3) -> Unit
) {
    // With no entry, nothing is composed, so no animation or container exists.
    if (bottomSheetM3Entry == null) return

    // The entry is the animation's target state, so switching to a different entry animates the
    // old one out and the new one in.
    AnimatedContent(bottomSheetM3Entry, label = "BottomSheetM3Container") { entry ->
        NavHostEntryContainer<BottomSheetM3>(entry, lifecycleManager) {
            // The cast throws if the entry's node is not a BottomSheetM3.
            val nodeFactory = entry.node as BottomSheetM3
            bottomSheetM3Content.invoke(nodeFactory)
        }
    }
}
