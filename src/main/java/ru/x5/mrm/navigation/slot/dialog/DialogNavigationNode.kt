/*
 * A navigation node shown as a dialog, with optional dismissal settings.
 */
package ru.x5.mrm.navigation.slot.dialog

import ru.x5.mrm.navigation.core.node.NavigationNode

interface DialogNavigationNode : NavigationNode {
    val options: DialogOptions?
}
