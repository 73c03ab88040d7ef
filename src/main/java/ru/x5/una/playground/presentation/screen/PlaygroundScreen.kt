package ru.x5.una.playground.presentation.screen

import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * Returns the screen as a NavigationNode, so callers only see that type.
 */
fun screenPlayground(): NavigationNode = PlaygroundScreen()
