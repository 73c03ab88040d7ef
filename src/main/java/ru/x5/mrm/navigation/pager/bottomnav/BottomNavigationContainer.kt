/*
 * Renders the pager's active page with an animated transition and gives each page its own
 * lifecycle owner. The key at the active index is matched in the lifecycle manager's entry group,
 * and that entry drives AnimatedContent; nested screens can read this navigator through
 * LocalPagerNavigator.
 */
package ru.x5.mrm.navigation.pager.bottomnav

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.pager.LocalPagerNavigator
import ru.x5.mrm.navigation.pager.PagerNavigator
import ru.x5.mrm.navigation.pager.rememberPagerNavigatorLifecycleManager

@Composable
fun PagerNavigator.BottomNavigationContainer(
    modifier: Modifier = Modifier,
    transition: AnimatedContentTransitionScope<NavHostEntry>.() -> ContentTransform,
    content: @Composable (NavigationNode) -> Unit
) {
    val lifecycleManager = rememberPagerNavigatorLifecycleManager(this)
    val localPagerNavigator = LocalPagerNavigator.provides(this@BottomNavigationContainer)
    CompositionLocalProvider(localPagerNavigator) {
        // Matches by key, so the rendered entry is the manager's own; if no entry has that key,
        // nothing is shown.
        val navHostEntry = lifecycleManager.entryGroup.entries.find { it.key == entries[activeIndex].key }

        navHostEntry?.let { entry ->
            AnimatedContent(
                modifier = modifier,
                targetState = entry,
                transitionSpec = transition,
                label = "BottomNavAnimatedContent",
            ) { screenEntry ->
                val nodeLifecycleOwner = remember(screenEntry) {
                    // Keyed on the entry, so an outgoing page keeps its owner while its exit
                    // animation runs.
                    lifecycleManager.getOrCreateLifecycleOwner(screenEntry)
                }
                nodeLifecycleOwner.LocalProvider {
                    // The cast throws if the node is not a NavigationNode.
                    content(screenEntry.node as NavigationNode)

                    DisposableEffect(lifecycleManager, nodeLifecycleOwner) {
                        onDispose {
                            // Runs once this page leaves composition, for example after its exit
                            // animation ends.
                            lifecycleManager.onNodeDispose()
                        }
                    }
                }
            }
        }
    }
}
