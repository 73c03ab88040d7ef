/*
 * A navigation node type that carries the options for its bottom sheet.
 */
package ru.x5.mrm.navigation.slot.bottomsheet

import ru.x5.mrm.navigation.core.node.NavigationNode

interface BottomSheetNavigationNode : NavigationNode {
    val options: BottomSheetOptions
}
