/*
 * Keeps a stack of navigation entries in a back stack and layers dialog and bottom-sheet handling
 * over it; the read-only properties only forward to that stack. Each show or hide call first tries
 * replaceBelowTop, which edits a modal entry lying under other entries in place. If that changes
 * nothing, the call replaces or pops a modal at the top, or pushes a new one. pop and popAll call
 * onEmptyStack when the stack can no longer shrink; hideDialog uses the stack's own pop, so it
 * never calls onEmptyStack.
 */
package ru.x5.mrm.navigation.stack

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.core.navhost.asNavHostEntries
import ru.x5.mrm.navigation.core.navhost.asNavHostEntry
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.stack.backstack.BackStack
import ru.x5.mrm.navigation.stack.backstack.BackStackEvent
import ru.x5.mrm.navigation.stack.backstack.toMutableStateBackStack
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3
import ru.x5.mrm.navigation.stack.dialog.Dialog

internal class StackNavigatorNavHostImpl(
    backStackNodes: List<NavHostEntry>,
    private val onEmptyStack: () -> Unit,
) : StackNavigatorNavHost {
    override val entries: List<NavHostEntry> get() = backStack.items
    override val currentEntry: NavHostEntry? get() = backStack.lastItemOrNull
    override val canPop: Boolean get() = backStack.canPop
    override val lastEvent: BackStackEvent get() = backStack.lastEvent

    private val backStack: BackStack<NavHostEntry> = backStackNodes.toMutableStateBackStack()

    /**
     * derivedStateOf caches this answer and works it out again only when the snapshot state it
     * reads changes, so repeated checks do not scan the list each time.
     */
    private val isBottomSheetVisible by derivedStateOf {
        backStack.items.lastOrNull { it.node is BottomSheet } != null
    }

    private val isBottomSheetM3Visible by derivedStateOf {
        backStack.items.lastOrNull { it.node is BottomSheetM3 } != null
    }

    private val isDialogSheetVisible by derivedStateOf {
        backStack.items.lastOrNull { it.node is Dialog } != null
    }

    override fun showDialog(dialog: Dialog) {
        val node = dialog.asNavHostEntry()
        // Example: with [Screen A, Dialog D, Screen B], D is swapped for the new dialog and B
        // stays on top. If that returns false, a visible dialog must be the top entry, so replace
        // swaps it rather than stacking a second dialog.
        if (replaceBelowTop(node) { it.node is Dialog }) return
        if (isDialogSheetVisible) backStack.replace(node) else backStack.push(node)
    }

    override fun showBottomSheet(bottomSheet: BottomSheet) {
        val node = bottomSheet.asNavHostEntry()
        if (replaceBelowTop(node) { it.node is BottomSheet }) return
        if (isBottomSheetVisible) backStack.replace(node) else backStack.push(node)
    }

    override fun showBottomSheetM3(bottomSheet: BottomSheetM3) {
        val node = bottomSheet.asNavHostEntry()
        if (replaceBelowTop(node) { it.node is BottomSheetM3 }) return
        if (isBottomSheetM3Visible) backStack.replace(node) else backStack.push(node)
    }

    override fun hideDialog() {
        if (replaceBelowTop(null) { it.node is Dialog }) return
        // This calls backStack.pop directly, not pop(), so a failed pop here does not call
        // onEmptyStack, unlike the two sheet hide methods.
        if (isDialogSheetVisible) backStack.pop()
    }

    override fun hideBottomSheet() {
        if (replaceBelowTop(null) { it.node is BottomSheet }) return
        // Goes through pop(), so if the pop fails, onEmptyStack is called.
        if (isBottomSheetVisible) pop()
    }

    override fun hideBottomSheetM3() {
        if (replaceBelowTop(null) { it.node is BottomSheetM3 }) return
        if (isBottomSheetM3Visible) pop()
    }

    /**
     * When the topmost entry matching [isModal] lies below another entry, e.g. a screen pushed over
     * a sheet, only that entry is replaced by [node] (or taken out when [node] is null), so the
     * entries above it stay. Answers false, changing nothing, when it is the top entry or absent.
     */
    private fun replaceBelowTop(node: NavHostEntry?, isModal: (NavHostEntry) -> Boolean): Boolean {
        // The search runs from the top, so only the highest entry matching isModal is considered.
        val modal = backStack.items.lastOrNull(isModal)
        if (modal == null || modal == backStack.lastItemOrNull) return false
        // Example: hiding a sheet S in [A, S, B] gives [A, B]; showing T instead gives [A, T, B].
        // Any entry equal to the modal by == is swapped, not only its highest copy.
        backStack.replaceAll(backStack.items.flatMap { if (it == modal) listOfNotNull(node) else listOf(it) })
        return true
    }

    override fun push(node: NavigationNode): Unit = backStack.push(node.asNavHostEntry())

    override fun push(nodes: List<NavigationNode>): Unit = backStack.push(nodes.asNavHostEntries())

    override fun replace(node: NavigationNode): Unit = backStack.replace(node.asNavHostEntry())

    override fun replaceAll(node: NavigationNode): Unit = backStack.replaceAll(node.asNavHostEntry())

    override fun replaceAll(nodes: List<NavigationNode>): Unit = backStack.replaceAll(nodes.asNavHostEntries())

    override fun popUntil(predicate: (NavigationNode) -> Boolean): Boolean = backStack.popUntil { predicate(it.node) }

    /**
     * A false result means backStack.pop removed nothing; the host then gets onEmptyStack, which
     * in rememberStackNavigator finishes the activity.
     */
    override fun pop(): Boolean = backStack.pop().also { popped ->
        if (!popped) onEmptyStack.invoke()
    }

    override fun popAll() {
        backStack.popAll()
        // After popAll, the stack reports whether it can still pop; when it cannot, the host is
        // told the stack is empty.
        if (!backStack.canPop) onEmptyStack.invoke()
    }
}
