package ru.x5.mrm.navigation.core.node

import ru.x5.mrm.navigation.core.navhost.NavHostEntry

/**
 * Base interface that marks Composable screen as multi-entry NavHost
 */
interface NavHostEntryGroup {
    /**
     * The NavHost entries this screen groups into one multi-entry host.
     */
    val entries: List<NavHostEntry>
}
