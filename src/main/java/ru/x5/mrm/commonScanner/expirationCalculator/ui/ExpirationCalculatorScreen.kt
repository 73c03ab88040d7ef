package ru.x5.mrm.commonScanner.expirationCalculator.ui

import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * Each call builds a new root screen node.
 */
fun screenExpirationCalculator(): NavigationNode {
    return ExpirationCalculatorScreen()
}
