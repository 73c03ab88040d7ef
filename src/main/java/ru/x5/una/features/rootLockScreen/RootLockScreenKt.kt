/*
 * Factory that returns a new RootLockScreen as a NavigationNode on every call.
 */
package ru.x5.una.features.rootLockScreen

import ru.x5.mrm.navigation.core.node.NavigationNode

fun rootLockScreen(): NavigationNode {
    return RootLockScreen()
}
