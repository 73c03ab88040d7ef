/*
 * Makes a bottom navigator available to composables through a composition local. The navigator is
 * either remembered here from navigation nodes or supplied by the caller.
 */
package ru.x5.mrm.navigation.bottom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * Defaults to null, so reads outside a provider get null. Because it is static, providing a new
 * value recomposes the whole provided subtree.
 */
public val LocalBottomNavigator: ProvidableCompositionLocal<BottomNavigator?> = staticCompositionLocalOf { null }

@Composable
internal fun BottomNavigation(
    initialActiveIndex: Int,
    entries: List<NavigationNode>,
    navigationContent: @Composable () -> Unit,
) {
    // Remembered across saved-state restoration, so the active tab is kept.
    val navigator = rememberBottomNavigator(entries, initialActiveIndex)
    CompositionLocalProvider(
        LocalBottomNavigator provides navigator,
    ) {
        navigationContent()
    }
}

@Composable
public fun BottomNavigation(
    modifier: Modifier = Modifier,
    navigator: BottomNavigator,
    content: @Composable (NavigationNode) -> Unit = {},
) {
    CompositionLocalProvider(LocalBottomNavigator provides navigator) {
        navigator.BottomNavigationContainer(
            modifier = modifier,
            screenContent = content,
        )
    }
}
