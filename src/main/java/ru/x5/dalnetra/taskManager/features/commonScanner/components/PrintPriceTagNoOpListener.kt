/*
 * Completion callback that ignores both stacks; PrintPriceTagPopReference passes a fresh instance
 * as its onComplete.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

// === PrintPriceTag listener (no-op) ===

internal class PrintPriceTagNoOpListener : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {}
}
