/*
 * Marks a composable navigation node as a dialog destination that carries its own dialog options.
 */
package ru.x5.mrm.navigation.stack.dialog

import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.slot.dialog.DialogOptions

/**
 * MarkerInterface to identify dialog destination
 */
@Deprecated("Will be deleted soon. Use slot navigation instead")
interface Dialog : ComposableNavigationNode{
    val options: DialogOptions
}
