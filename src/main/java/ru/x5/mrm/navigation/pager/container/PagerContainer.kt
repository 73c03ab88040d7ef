/*
 * Shows the navigator's entries as horizontally swipeable pages and keeps the pager's current page
 * and the navigator's activeIndex in step in both directions. A lifecycle manager created for the
 * navigator supplies each page's lifecycle owner and is notified when pages or the whole container
 * leave composition. The navigator is also provided to page content through LocalPagerNavigator.
 */
package ru.x5.mrm.navigation.pager.container

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.math.abs
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.pager.rememberPagerNavigatorLifecycleManager
import ru.x5.mrm.navigation.pager.PagerNavigator
import ru.x5.mrm.navigation.pager.LocalPagerNavigator

@Composable
fun PagerNavigator.PagerContainer(
    scrollEnabled: Boolean,
    animated: Boolean,
    modifier: Modifier = Modifier,
    pageContent: @Composable (tab: NavigationNode) -> Unit,
) {
    val navigator = this

    val entryGroupLifecycleManager = rememberPagerNavigatorLifecycleManager(navigator)

    // The page-count lambda reads entries.size, so the count follows the navigator's entries,
    // while the starting page comes from activeIndex.
    val pagerState = rememberPagerState(
        initialPage = navigator.activeIndex,
        initialPageOffsetFraction = 0f,
    ) { navigator.entries.size }

    CompositionLocalProvider(LocalPagerNavigator provides navigator) {
        HorizontalPager(
            state = pagerState,
            modifier = modifier,
            beyondViewportPageCount = 1,
            userScrollEnabled = scrollEnabled,
        ) { page ->
            val tabEntry = entryGroupLifecycleManager.entryGroup.entries.find { entry ->
                entry.key == navigator.entries[page].key
            }
            // A page whose key has no matching entry in the manager's entry group renders nothing.
            if (tabEntry != null) {
                val lifecycleOwner = remember(tabEntry) { entryGroupLifecycleManager.getOrCreateLifecycleOwner(tabEntry) }
                lifecycleOwner.LocalProvider {
                    pageContent(tabEntry.node as NavigationNode)
                    // Fires whenever a page leaves composition, for example after being scrolled
                    // beyond the one neighbour kept composed.
                    DisposableEffect(entryGroupLifecycleManager, lifecycleOwner) {
                        onDispose {
                            entryGroupLifecycleManager.onNodeDispose()
                        }
                    }
                }
            }
        }
    }
    // A swipe writes the settled page back to activeIndex.
    LaunchedEffect(pagerState.currentPage) {
        navigator.activeIndex = pagerState.currentPage
    }
    // Only a switch to a neighbouring page is animated; farther jumps scroll instantly.
    LaunchedEffect(navigator.activeIndex) {
        // From page 2, activeIndex 3 gives a difference of 1 and animates; activeIndex 5 gives 3
        // and jumps.
        val isAdjacentPageSelected = abs(pagerState.currentPage - navigator.activeIndex) == 1
        if (animated && isAdjacentPageSelected) {
            pagerState.animateScrollToPage(navigator.activeIndex)
        } else {
            pagerState.scrollToPage(navigator.activeIndex)
        }
    }
    DisposableEffect(entryGroupLifecycleManager) {
        onDispose {
            entryGroupLifecycleManager.onDispose()
        }
    }
}
