package ru.x5.mrm.navigation.pager

import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.core.node.NavHostEntryGroup

/**
 * Represents entry group of nearby screens
 * @param prev previous screen
 * @param center active tab details
 * @param next next screen
 */
class PagerNodeGroup(
    val prev: NavHostEntry?,
    val center: NavHostEntry?,
    val next: NavHostEntry?,
) : NavHostEntryGroup {
    /**
     * Null neighbours are dropped, so the first or last page yields two entries, not three; the
     * order stays prev, center, next.
     */
    override val entries: List<NavHostEntry> = listOfNotNull(prev, center, next)
}
