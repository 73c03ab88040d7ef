/*
 * Completion callback with the (newStack, oldStack) shape that ignores both stacks, so invoking it
 * has no effect.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

// === PrintPriceTag lambda no-op listener — top-level ===

internal class PrintPriceTagLambdaNoOpListener : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {}
}
