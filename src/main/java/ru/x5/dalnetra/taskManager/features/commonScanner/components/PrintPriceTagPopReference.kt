/*
 * Zero-argument action that pops the top config with PrintPriceTagPopStack and finishes with a
 * no-op completion callback.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import com.arkivanov.decompose.router.stack.StackNavigation
import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

// === PrintPriceTag action — top-level ===

internal class PrintPriceTagPopReference(
    private val navigation: StackNavigation<Config>,
) : () -> Unit {
    override fun invoke() {
        // Example: [A, B] becomes [A], while [A] stays [A] because a single-entry stack is kept.
        navigation.navigate(transformer = PrintPriceTagPopStack, onComplete = PrintPriceTagNoOpListener())
    }
}
