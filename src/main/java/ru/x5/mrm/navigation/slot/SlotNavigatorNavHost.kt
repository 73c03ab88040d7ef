/*
 * Adds show and hide to NavHost to fill and empty the slot.
 */
package ru.x5.mrm.navigation.slot

import ru.x5.mrm.navigation.core.navhost.NavHost
import ru.x5.mrm.navigation.core.node.NavigationNode

interface SlotNavigatorNavHost : NavHost {
    fun show(node: NavigationNode)

    fun hide()
}
