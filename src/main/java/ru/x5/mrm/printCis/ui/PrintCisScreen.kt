package ru.x5.mrm.printCis.ui

import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * Returns the screen typed as NavigationNode for navigation callers.
 */
fun printCisScreen(id: Long): NavigationNode {
    return PrintCisScreen(id)
}
