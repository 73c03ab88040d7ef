/*
 * Wraps a bottom navigation host built from entries and a starting index, and hands all host
 * behavior to BottomNavHostImpl.
 */
package ru.x5.mrm.navigation.bottom

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import ru.x5.mrm.navigation.core.navhost.NavHostEntry

public class BottomNavigator internal constructor(
    entries: List<NavHostEntry>,
    initialActiveIndex: Int,
) : BottomNavHost by BottomNavHostImpl(entries, initialActiveIndex) {
    /**
     * Read through derivedStateOf; throws IllegalStateException whenever currentEntry is null.
     */
    public val activeEntry: NavHostEntry by derivedStateOf {
        currentEntry
            ?: throw IllegalStateException("Bottom navigator has no active entry")
    }
}
