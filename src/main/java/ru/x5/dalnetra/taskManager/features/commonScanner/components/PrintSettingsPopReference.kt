/*
 * Zero-argument action that pops the top config with PrintSettingsPopStack and finishes with a
 * no-op completion callback.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import com.arkivanov.decompose.router.stack.StackNavigation
import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

// === PrintSettings action — top-level ===

internal class PrintSettingsPopReference(
    private val navigation: StackNavigation<Config>,
    ) : () -> Unit {
    override fun invoke() {
        // A single-entry stack is returned unchanged, so the last remaining config is never
        // popped.
        navigation.navigate(transformer = PrintSettingsPopStack, onComplete = PrintSettingsNoOpListener())
    }
}
