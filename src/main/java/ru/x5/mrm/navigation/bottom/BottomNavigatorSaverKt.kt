/*
 * Remembers a bottom navigator across saved-state restoration. Only its entries and active index
 * are saved, and a new navigator is rebuilt from them.
 */
package ru.x5.mrm.navigation.bottom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import ru.x5.mrm.navigation.core.navhost.asNavHostEntries
import ru.x5.mrm.navigation.core.node.NavigationNode

@Composable
internal fun rememberBottomNavigator(entries: List<NavigationNode>, initialActiveIndex: Int): BottomNavigator {
    // The given entries and index are used only on first creation. After a restore, the saved
    // values take their place, so changed arguments are ignored.
    return rememberSaveable(saver = bottomNavigatorSaver()) {
        BottomNavigator(
            entries = entries.asNavHostEntries(),
            initialActiveIndex = initialActiveIndex,
        )
    }
}

@Composable
private fun bottomNavigatorSaver(): Saver<BottomNavigator, BottomNavigatorState> {
    return Saver(
        save = { navigator -> BottomNavigatorState(navigator.entries, navigator.activeIndex) },
        restore = { state ->
            BottomNavigator(
                entries = state.entries,
                initialActiveIndex = state.activeIndex,
            )
        },
    )
}
