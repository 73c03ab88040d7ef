/*
 * Push helpers that stop a screen type from repeating on the stack.
 */
package ru.x5.mrm.navigation.stack

import ru.x5.mrm.navigation.core.node.NavigationNode

fun <S : NavigationNode> StackNavigator.pushSingleInstance(
    screen: S
) {
    replaceAll(
        entries.mapNotNull {
            // Keeps only the entries whose node class the new screen is not an instance of, then
            // appends the screen on top.
            if (it.node::class.isInstance(screen)) return@mapNotNull null
            else return@mapNotNull it.node
        } + screen
    )
}

fun <S : NavigationNode> StackNavigator.pushSingleTop(
    screen: S
) {
    val lastEntry = currentEntry
    // Skips the push when the top node matches by class, and an empty stack always pushes.
    if (lastEntry?.node?.let { it::class.isInstance(screen) } == true) return
    push(screen)
}
