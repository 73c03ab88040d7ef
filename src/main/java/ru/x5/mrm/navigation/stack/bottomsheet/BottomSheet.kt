package ru.x5.mrm.navigation.stack.bottomsheet

import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions

/**
 * Marks a navigation node shown as a bottom sheet over the stack's screen; null options mean the
 * default ones.
 */
interface BottomSheet : ComposableNavigationNode {
    val options: BottomSheetOptions?
}

/**
 * Marks a navigation node shown as a Material 3 bottom sheet over the stack's screen; null options
 * mean the default ones.
 */
interface BottomSheetM3 : ComposableNavigationNode {
    val options: BottomSheetM3Options?
}
