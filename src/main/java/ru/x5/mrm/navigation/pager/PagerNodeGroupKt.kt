@file:JvmName("PagerNodeGroupKt")

package ru.x5.mrm.navigation.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

import ru.x5.mrm.navigation.core.node.NavHostEntryGroup

/**
 * Collects active group as state
 */
@Composable
fun pagerEntryGroupAsState(navigator: PagerNavigator): State<NavHostEntryGroup> {
    // remember is keyed on the navigator, so this state is rebuilt when a new navigator is passed in.
    return remember(navigator) {
        derivedStateOf {
            // getOrNull turns missing neighbours into null; with activeIndex 0, prev is null,
            // center is entries[0] and next is entries[1].
            val activeIndex = navigator.activeIndex
            PagerNodeGroup(
                navigator.entries.getOrNull(activeIndex - 1),
                navigator.entries.getOrNull(activeIndex),
                navigator.entries.getOrNull(activeIndex + 1),
            )
        }
    }
}
