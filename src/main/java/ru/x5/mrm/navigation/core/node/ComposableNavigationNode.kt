package ru.x5.mrm.navigation.core.node

import androidx.compose.runtime.Composable

/**
 * Interface that marks navigation node as composable view.
 */
interface ComposableNavigationNode : NavigationNode {
    @Composable
    fun Content()
}
