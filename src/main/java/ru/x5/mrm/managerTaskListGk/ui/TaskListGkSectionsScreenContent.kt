/*
 * Shows the GK task lists as a tab row over a pager of two TaskListGkScreen pages, active first
 * and archive second, opening on ACTIVE. The tabs and the pager share one pager navigator. A tab
 * click writes its activeIndex, and the row's selected index and each tab's selected flag are read
 * back from it. The page order must match the Tabs ordinals, because the tabs map between index
 * and tab through Tabs.of and ordinal.
 */
package ru.x5.mrm.managerTaskListGk.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.tab.AppTab
import ru.x5.mrm.composeUiComponents.tab.AppTabRow
import ru.x5.mrm.managerTaskListGk.list.ui.TaskListGkScreen
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.pager.PagerNavigationHost
import ru.x5.mrm.navigation.pager.rememberPagerNavigator
import ru.x5.mrm.resources.R

/**
 * The active and the archive task lists as two tabs; the pages follow the [Tabs] ordinals.
 */
@Composable
fun TaskListGkSectionsScreenContent(modifier: Modifier = Modifier) {
    // The navigator survives recomposition; after a restore, the saved pages and index are used
    // instead of these arguments.
    val navigator = rememberPagerNavigator(
        pages = listOf(TaskListGkScreen(isActive = true), TaskListGkScreen(isActive = false)),
        initialPageIndex = Tabs.ACTIVE.ordinal,
    )
    Column(modifier = modifier) {
        // The surface lifts the tab row with the small elevation shadow above the pages.
        Surface(shadowElevation = AppTheme.elevations.small) {
            AppTabRow(selectedTabIndex = navigator.activeIndex) {
                // The in-progress tab stands for index Tabs.ACTIVE.ordinal, which is 0 here
                // because the active page is listed first.
                AppTab(
                    title = stringResource(R.string.in_progress_tasks),
                    selected = Tabs.of(navigator.activeIndex) == Tabs.ACTIVE,
                    onClick = { navigator.activeIndex = Tabs.ACTIVE.ordinal },
                )
                AppTab(
                    title = stringResource(R.string.completed_tasks),
                    selected = Tabs.of(navigator.activeIndex) == Tabs.ARCHIVE,
                    onClick = { navigator.activeIndex = Tabs.ARCHIVE.ordinal },
                )
            }
        }
        // The pager draws the active page; a page that is not a ComposableNavigationNode draws
        // nothing.
        PagerNavigationHost(navigator, Modifier.fillMaxWidth().fillMaxSize()) { page ->
            (page as? ComposableNavigationNode)?.Content()
        }
    }
}
