/*
 * Keeps one active entry in Compose state; show replaces it with the node's entry and hide sets it
 * to null.
 */
package ru.x5.mrm.navigation.slot

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.core.navhost.asNavHostEntry
import ru.x5.mrm.navigation.core.node.NavigationNode

class SlotNavigationNavHostImpl(private val initialEntry: NavHostEntry?) :
    SlotNavigatorNavHost {
    /**
     * Empty after hide, otherwise a single entry.
     */
    override val entries: List<NavHostEntry> by derivedStateOf { listOfNotNull(currentEntry) }

    override val currentEntry: NavHostEntry? by derivedStateOf { activeEntry }
    /**
     * The only mutable value here, and both derived properties read it, so observers of either see
     * each show or hide.
     */
    private var activeEntry: NavHostEntry? by mutableStateOf(initialEntry)

    override fun show(node: NavigationNode) {
        activeEntry = node.asNavHostEntry()
    }

    override fun hide() {
        activeEntry = null
    }
}
