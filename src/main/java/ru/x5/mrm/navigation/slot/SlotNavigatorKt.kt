/*
 * Declares a composition local for the slot navigator and two host entry points. One remembers a
 * saveable navigator seeded from a starting node, and the other renders a navigator the caller
 * already owns. Both hand drawing to NavigatorContainer.
 */
package ru.x5.mrm.navigation.slot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.slot.container.NavigatorContainer

val LocalSlotNavigator: ProvidableCompositionLocal<SlotNavigator> = staticCompositionLocalOf<SlotNavigator> {
    // Reading the local where no navigator is provided throws at once.
    error("No slot navigator provided")
}

@Composable
fun SlotNavigationHost(
    node: NavigationNode,
    content: @Composable (NavigationNode) -> Unit
) {
    val navigator = rememberSlotNavigator(node)

    navigator.NavigatorContainer(content)
}

@Composable
fun SlotNavigationHost(
    navigator: SlotNavigator,
    content: @Composable (NavigationNode) -> Unit
) {
    navigator.NavigatorContainer(content)
}
