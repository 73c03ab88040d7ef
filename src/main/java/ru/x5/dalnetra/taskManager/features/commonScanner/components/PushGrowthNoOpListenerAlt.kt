/*
 * Completion callback for a push that ignores both the new and the old stack and does nothing.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

/**
 * No-op `(newStack, oldStack) -> Unit` для push.
 */
internal class PushGrowthNoOpListenerAlt : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
    }
}
