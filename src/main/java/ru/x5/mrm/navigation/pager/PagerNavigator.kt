package ru.x5.mrm.navigation.pager

import androidx.compose.runtime.derivedStateOf
import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.result.ResultManager
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.pager.bottomnav.BottomNavigationContainer
import ru.x5.mrm.navigation.pager.container.PagerContainer

public class PagerNavigator(
    initialEntries: List<NavHostEntry>,
    initialActiveIndex: Int,
    resultManager: ResultManager
) : PagerNavHost by PagerNavHostImpl(initialEntries, initialActiveIndex),
    ResultManager by resultManager {

    /**
     * Reading activeTabEntry throws when activeIndex falls outside entries, including when there
     * are no entries.
     */
    private val activeTabEntryState = derivedStateOf {
        currentEntry
            ?: throw IllegalStateException("Tab navigator has no active tab entry")
    }

    public val activeTabEntry: NavHostEntry
        get() = activeTabEntryState.value
}

/**
 * Container for tab navigator
 */
public val LocalPagerNavigator: ProvidableCompositionLocal<PagerNavigator> = staticCompositionLocalOf {
    // A static local fails at first read when no navigator is provided, and replacing the provided
    // navigator recomposes everything beneath it.
    error("No pager navigator provided")
}

/**
 * Host for nested pager navigator
 * @param pages list of navigation nodes or graph from tab screens
 * @param modifier a modifier which is applied to pager container
 * @param initialPageIndex index of first selected tab, by default is 0
 * @param scrollEnabled if scroll enabled
 * @param content composable content for pager host
 */
@Composable
public fun PagerNavigationHost(
    pages: List<NavigationNode>,
    modifier: Modifier = Modifier,
    initialPageIndex: Int = 0,
    scrollEnabled: Boolean = true,
    animated: Boolean = true,
    content: @Composable (NavigationNode) -> Unit = {},
) {
    val navigator = rememberPagerNavigator(pages, initialPageIndex)
    PagerNavigationHost(navigator, modifier, scrollEnabled, animated, content)
}

/**
 * Nested navigator
 * @param navigator base tab navigator
 * @param modifier a modifier which is applied to pager container
 * @param scrollEnabled if scroll enabled
 * @param content composable content for pager host
 */
@Composable
public fun PagerNavigationHost(
    navigator: PagerNavigator,
    modifier: Modifier = Modifier,
    scrollEnabled: Boolean = true,
    animated: Boolean = true,
    content: @Composable (NavigationNode) -> Unit,
) {
    // PagerContainer takes modifier after scrollEnabled and animated, unlike this function, so
    // keep the positional arguments in this order.
    navigator.PagerContainer(scrollEnabled, animated, modifier, content)
}

/**
 * Host for bottom navigation, switching pages with [transition] (cross-fade by default)
 */
@Composable
public fun BottomNavigationHost(
    navigator: PagerNavigator,
    modifier: Modifier = Modifier,
    transition: AnimatedContentTransitionScope<NavHostEntry>.() -> ContentTransform = {
        fadeIn(tween(300)) togetherWith fadeOut(tween(300))
    },
    content: @Composable (NavigationNode) -> Unit,
) {
    // The default runs a 300 ms fade-in and fade-out together, so the old and new pages overlap
    // for the full 300 ms.
    navigator.BottomNavigationContainer(modifier, transition, content)
}
