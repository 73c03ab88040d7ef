/*
 * Public Compose entry points for stack navigation, plus helpers for back handling and one-shot
 * results. Every StackNavigationHost overload ends in InternalStackNavigationHost, which delegates
 * to the stack package's host; node lists are first turned into a remembered navigator.
 * withTransition writes into the shared TransitionsStore keyed by node class. ResultEffect and
 * EventEffect read a stored result, deliver it, then clear it.
 */
package ru.x5.mrm.navigation

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.pager.LocalPagerNavigator
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.rememberStackNavigator
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.transition.TransitionsStore

@Composable
fun StackNavigationHost(
    initialNode: NavigationNode,
    defaultTransition: NodeTransition,
    modifier: Modifier = Modifier
) {
    // A single start node becomes a one-element back stack.
    StackNavigationHost(
        listOf(initialNode),
        defaultTransition,
        modifier
    )
}

@Composable
fun StackNavigationHost(
    initialNodes: List<NavigationNode>,
    defaultTransition: NodeTransition,
    modifier: Modifier = Modifier
) {
    val navigator = rememberStackNavigator(
        screens = initialNodes,
        defaultTransition = defaultTransition
    )
    InternalStackNavigationHost(navigator, modifier)
}

@Composable
fun StackNavigationHost(
    stackNavigator: StackNavigator,
    modifier: Modifier = Modifier
) {
    InternalStackNavigationHost(stackNavigator, modifier)
}

@Composable
internal fun InternalStackNavigationHost(
    stackNavigator: StackNavigator,
    modifier: Modifier = Modifier
) {
    // Fully qualified so it calls the stack package's host instead of resolving to the same-named
    // overload in this file.
    ru.x5.mrm.navigation.stack.StackNavigationHost(
        stackNavigator = stackNavigator,
        modifier = modifier
    )
}

fun <T : NavigationNode> T.withTransition(transition: NodeTransition): T {
    // Keyed by class, so the transition applies to every instance of that node type and a later
    // call replaces it.
    TransitionsStore[this::class] = transition
    return this
}


@Composable
fun BackHandler(
    enabled: Boolean = true,
    onBackPressed: () -> Unit
) {
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)
    // Throws if no dispatcher owner is provided in the composition.
    val backDispatcher = requireNotNull(LocalOnBackPressedDispatcherOwner.current).onBackPressedDispatcher
    // When a key changes, the old callback is removed on dispose and a fresh one added with the
    // new enabled state.
    DisposableEffect(enabled, currentOnBackPressed) {
        val callback = object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
        backDispatcher.addCallback(callback)
        onDispose {
            callback.remove()
        }
    }
}

@Composable
inline fun <reified T : Any> ResultEffect(
    key: String? = null,
    noinline block: (result: T) -> Unit
) {
    val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
    // The key defaults to T's canonical name; as? yields null when the stored value is of another
    // type.
    val result = resultManager.getResult(key ?: T::class.java.canonicalName) as? T
    // Runs again whenever result changes; the entry is cleared even when result is null or
    // mistyped, so each value is consumed once.
    LaunchedEffect(result) {
        if (result != null) {
            block(result)
        }
        resultManager.clearResult(key ?: T::class.java.canonicalName)
    }
}

@Composable
inline fun <reified T : Any> EventEffect(
    noinline onEvent: (T) -> Unit
) {
    val pageNavigator = LocalPagerNavigator.current
    // Events are keyed by the current page entry, falling back to the event type name
    val key = pageNavigator.currentEntry?.key
    // The cast throws if the pager navigator does not implement ResultManager.
    val resultManager = pageNavigator as ResultManager
    val result = resultManager.getResult(key ?: T::class.java.canonicalName) as? T
    LaunchedEffect(result) {
        if (result != null) {
            onEvent(result)
        }
        resultManager.clearResult(key ?: T::class.java.canonicalName)
    }
}
