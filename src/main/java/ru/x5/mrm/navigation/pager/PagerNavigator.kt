package ru.x5.mrm.navigation.pager

import androidx.compose.runtime.derivedStateOf
import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.result.ResultManager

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
