package ru.x5.mrm.navigation.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import ru.x5.mrm.navigation.core.navhost.asNavHostEntries
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.result.rememberResultManager

/**
 * Creates the pager navigator of [pages], opened at [initialPageIndex]. After a restore the saved
 * pages and active index are used and the arguments are ignored.
 */
@Composable
fun rememberPagerNavigator(pages: List<NavigationNode>, initialPageIndex: Int): PagerNavigator {
    val resultManager = rememberResultManager()
    return rememberSaveable(saver = pagerNavigatorSaver(resultManager)) {
        PagerNavigator(pages.asNavHostEntries(), initialPageIndex, resultManager)
    }
}

private fun pagerNavigatorSaver(resultManager: ResultManager): Saver<PagerNavigator, TabNavigatorState> =
    Saver(
        save = { navigator -> TabNavigatorState(navigator.entries.toTypedArray(), navigator.activeIndex) },
        restore = { state -> PagerNavigator(state.entries.toList(), state.initialActiveIndex, resultManager) },
    )
