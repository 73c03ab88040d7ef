/*
 * Takes the new and old configuration stacks as a two-argument function; its body reads neither
 * list and changes no state.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

class MarkedProductScanControlCisesObserver :
    (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>): Unit {
    }
}
