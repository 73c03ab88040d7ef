/*
 * Pops the scanner config off the navigation stack, leaving a stack of one or zero configs
 * unchanged.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.DefaultReclamationsRootComponent.Config

/**
 * [Home, Scanner] becomes [Home]; [Home] stays [Home].
 */
private object CreateScannerStackPop3 : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> {
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
