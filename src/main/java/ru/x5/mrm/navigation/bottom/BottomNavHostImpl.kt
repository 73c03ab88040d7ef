/*
 * Holds the active index as Compose state and derives the current entry from it and the fixed
 * entries list.
 */
package ru.x5.mrm.navigation.bottom

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import ru.x5.mrm.navigation.core.navhost.NavHostEntry

class BottomNavHostImpl(
    override val entries: List<NavHostEntry>,
    initialActiveIndex: Int,
) : BottomNavHost {

    override var activeIndex by mutableIntStateOf(initialActiveIndex)

    override val currentEntry by derivedStateOf {
        // An index out of range, such as -1 or entries.size, yields null instead of throwing.
        entries.getOrNull(activeIndex)
    }
}
