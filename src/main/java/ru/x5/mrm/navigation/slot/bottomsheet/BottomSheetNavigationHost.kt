/*
 * Shows each node that the navigator's container yields inside a bottom-sheet container, together
 * with the caller's content.
 */
package ru.x5.mrm.navigation.slot.bottomsheet

import androidx.compose.runtime.Composable
import ru.x5.mrm.navigation.slot.SlotNavigator
import ru.x5.mrm.navigation.slot.container.NavigatorContainer

@Composable
fun BottomSheetNavigationHost(
    navigator: SlotNavigator,
    content: @Composable (node: BottomSheetNavigationNode) -> Unit,
) {
    navigator.NavigatorContainer {
        // Every node here must implement BottomSheetNavigationNode, or the cast throws.
        val node = it as BottomSheetNavigationNode
        navigator.BottomSheetContainer(
            node,
            content
        )
    }
}
