/*
 * Declares the navigation operations a stack host offers on top of NavHost, which StackNavigator
 * gets by delegation.
 */
package ru.x5.mrm.navigation.stack

import ru.x5.mrm.navigation.core.navhost.NavHost
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.stack.backstack.BackStackEvent
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3
import ru.x5.mrm.navigation.stack.dialog.Dialog

/**
 * Groups push, pop and replace operations on screen nodes, including list forms, with separate
 * show and hide pairs for the three overlay kinds that lastScreenEntry skips.
 */
interface StackNavigatorNavHost : NavHost {
    fun pop(): Boolean

    fun push(node: NavigationNode)

    fun push(nodes: List<NavigationNode>)

    fun replace(node: NavigationNode)

    fun replaceAll(node: NavigationNode)

    fun replaceAll(nodes: List<NavigationNode>)

    fun popUntil(predicate: (NavigationNode) -> Boolean): Boolean

    fun popAll()

    fun showBottomSheet(bottomSheet: BottomSheet)

    fun hideBottomSheet()

    fun showBottomSheetM3(bottomSheet: BottomSheetM3)

    fun hideBottomSheetM3()

    fun showDialog(dialog: Dialog)

    fun hideDialog()

    val canPop: Boolean

    val lastEvent: BackStackEvent
}
