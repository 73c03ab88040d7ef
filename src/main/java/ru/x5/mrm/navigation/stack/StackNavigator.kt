/*
 * Gives a navigation stack its transitions and a check for its topmost screen. Stack operations
 * are delegated to a StackNavigatorNavHostImpl built from the initial entries and onEmptyStack.
 * Result handling is delegated to the given resultManager.
 */
package ru.x5.mrm.navigation.stack

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3
import ru.x5.mrm.navigation.stack.dialog.Dialog
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.transition.TransitionsStore

class StackNavigator(
    initialEntries: List<NavHostEntry>,
    val parent: StackNavigator? = null,
    private val defaultTransition: NodeTransition,
    internal val transitions: MutableMap<String, NodeTransition>,
    internal val resultManager: ResultManager,
    internal val onEmptyStack: () -> Unit
) : StackNavigatorNavHost by StackNavigatorNavHostImpl(
    initialEntries,
    onEmptyStack
), ResultManager by resultManager {
    /**
     * Picks a transition for an entry, cached by entry key.
     */
    internal fun getTransition(entry: NavHostEntry): NodeTransition {
        val prevTransition = transitions[entry.key] ?: defaultTransition
        // A class-level transition from TransitionsStore wins and overwrites the cache. For
        // example, if key "a" holds X and the store has Y for the node's class, "a" now holds Y
        // and Y is returned. With no store match, X is returned, or defaultTransition if "a" holds
        // nothing.
        return TransitionsStore[entry.node::class]?.also {
            transitions[entry.key] = it
        } ?: prevTransition
    }

    internal fun removeTransition(entry: NavHostEntry) {
        // Lets the next getTransition call for this key fall back to defaultTransition unless
        // TransitionsStore supplies one.
        transitions.remove(entry.key)
    }

    // Topmost entry that is a screen, skipping bottom sheets and dialogs
    val lastScreenEntry by derivedStateOf {
        // Throws when the stack holds no entries or only overlays, so callers can rely on a screen
        // being present.
        entries.lastOrNull {
            it.node !is BottomSheet && it.node !is Dialog && it.node !is BottomSheetM3
        } ?: throw IllegalStateException("Navigator cannot be empty")
    }
}
