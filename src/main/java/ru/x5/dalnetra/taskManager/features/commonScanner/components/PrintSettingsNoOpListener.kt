/*
 * Completion callback that ignores both stacks; PrintSettingsPopReference passes it as onComplete,
 * so nothing runs after the pop.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

// === PrintSettings listener (no-op) ===

internal class PrintSettingsNoOpListener : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {}
}
