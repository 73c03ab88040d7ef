/*
 * Holds pager tabs in a Compose snapshot list and the active index in an int state, so composables
 * that read them recompose on change. Every mutation builds a new full list and swaps it in
 * through replaceAll. Entries and the current entry are derived states over those two values,
 * recomputed only when what they read changes.
 */
package ru.x5.mrm.navigation.pager

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.core.navhost.asNavHostEntries
import ru.x5.mrm.navigation.core.navhost.asNavHostEntry
import ru.x5.mrm.navigation.core.node.NavigationNode

internal class PagerNavHostImpl(
    initialEntries: List<NavHostEntry>,
    initialActiveIndex: Int
) : PagerNavHost {

    private val stateTabs =
        initialEntries.toMutableStateList()

    private val activeIndexState =
        mutableIntStateOf(initialActiveIndex)

    override var activeIndex: Int
        get() = activeIndexState.intValue
        set(value) {
            activeIndexState.intValue = value
        }

    /**
     * Copies into a plain list, so readers get a snapshot that later mutations cannot alter.
     */
    private val entriesState: State<List<NavHostEntry>> =
        derivedStateOf { stateTabs.toList() }

    override val entries: List<NavHostEntry>
        get() = entriesState.value

    /**
     * getOrNull yields null when activeIndex is out of range, for example 3 with three entries;
     * activeIndex is not adjusted when the list changes.
     */
    private val currentEntryState: State<NavHostEntry?> =
        derivedStateOf { entries.getOrNull(activeIndex) }

    override val currentEntry: NavHostEntry?
        get() = currentEntryState.value

    override fun replace(tabIndex: Int, tab: NavigationNode, saveState: Boolean) {
        // An index past the end appends instead: with two entries, tabIndex 5 puts the tab at
        // index 2.
        if (tabIndex > entries.lastIndex) {
            addLast(tab)
            return
        }
        // Only the entry at tabIndex is rebuilt.
        val replaceEntries = entries.mapIndexed { index, it ->
            if (index == tabIndex) {
                // With saveState the old key is kept for the new node; otherwise a new entry is
                // built from the node.
                if (saveState) NavHostEntry(it.key, tab) else tab.asNavHostEntry()
            } else it
        }
        replaceAll(replaceEntries)
    }


    override fun addLast(tabScreen: NavigationNode) {
        addLast(listOf(tabScreen))
    }

    override fun addLast(tabs: List<NavigationNode>) {
        replaceAll(entries + tabs.asNavHostEntries())
    }

    override fun addFirst(tab: NavigationNode) {
        addFirst(listOf(tab))
    }

    override fun addFirst(tabs: List<NavigationNode>) {
        // Prepending shifts existing tabs right without moving activeIndex, so index 0 then points
        // at the first new tab.
        replaceAll(tabs.asNavHostEntries() + entries)
    }

    /**
     * Clear followed by addAll keeps the same state list object, so observers of stateTabs stay
     * attached.
     */
    private fun replaceAll(entries: List<NavHostEntry>) {
        stateTabs.clear()
        stateTabs.addAll(entries)
    }
}
