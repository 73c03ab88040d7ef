/*
 * Stack-navigation completion callback that takes the new and old stacks, ignores both and does
 * nothing.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

// === PrintAttachments listener (no-op) ===

internal class PrintAttachmentNoOpListener : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {}
}
