/*
 * Builds a StackNavigator that survives recreation via rememberSaveable. On first composition it
 * starts from the given screens; on restore it rebuilds from the saved entries and transitions.
 * The parent navigator, default transition, result manager and empty-stack callback come from the
 * current composition and are never saved.
 */
package ru.x5.mrm.navigation.stack

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

import ru.x5.mrm.navigation.core.navhost.asNavHostEntries
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.result.rememberResultManager
import ru.x5.mrm.navigation.transition.NodeTransition

/**
 * Creates StackNavigator instance to use on screen
 *
 * @param screens root nodes of the stack
 * @param defaultTransition default transition of this stack
 */
@Composable
public fun rememberStackNavigator(screens: List<NavigationNode>, defaultTransition: NodeTransition): StackNavigator {
    // An empty list throws IllegalArgumentException before anything is remembered.
    require(screens.isNotEmpty()) { "Navigator must have at least one screen" }
    val parentNavigator = LocalStackNavigator.current
    val activity = LocalActivity.current
    val result = rememberResultManager()
    // The init lambda runs only when nothing is saved; otherwise the saver's restore builds the
    // navigator from the saved state.
    val stackNavigator = rememberSaveable(
        saver = stackNavigatorSaver(
            parent = parentNavigator,
            defaultTransition = defaultTransition,
            result = result,
            onEmptyStack = { activity?.finish() },
        ),
    ) {
        // The last argument is onEmptyStack; with no activity in the composition, the safe call
        // does nothing.
        StackNavigator(
            screens.asNavHostEntries(),
            parentNavigator,
            defaultTransition,
            mutableMapOf(),
            result,
        ) { activity?.finish() }
    }
    return stackNavigator
}

private fun stackNavigatorSaver(
    parent: StackNavigator?,
    defaultTransition: NodeTransition,
    result: ResultManager,
    onEmptyStack: () -> Unit,
): Saver<StackNavigator, NavigatorState> =
    Saver(
        save = { navigator -> NavigatorState(navigator.entries, navigator.transitions) },
        restore = {
            StackNavigator(
                it.entries,
                parent,
                defaultTransition,
                it.transitions.toMutableMap(),
                result,
                onEmptyStack,
            )
        },
    )
