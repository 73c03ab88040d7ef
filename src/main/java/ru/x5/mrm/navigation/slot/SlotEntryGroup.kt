/*
 * Wraps at most one nullable navigation entry as an entry group, dropping null.
 */
package ru.x5.mrm.navigation.slot

import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.core.node.NavHostEntryGroup

class SlotEntryGroup(val entry: NavHostEntry?) :
    NavHostEntryGroup {
    override val entries: List<NavHostEntry> = listOfNotNull(entry)
}
