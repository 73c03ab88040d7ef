package ru.x5.mrm.navigation.bottom

import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.core.node.NavHostEntryGroup

/**
 * Представляет группу, состоящую из одного навигационного узла.
 */
class BottomNavScreenNodeGroup(val entry: NavHostEntry) : NavHostEntryGroup {

    /**
     * Always exactly one element, since entry is declared non-null.
     */
    override val entries: List<NavHostEntry> = listOfNotNull(entry)
}
