/*
 * Completion callback for a push that receives the new and old stacks and has no observable
 * effect.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

/**
 * No-op листенер `(newStack, oldStack) -> Unit` для push.
 */
internal class PushGrowthNoOpListener : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        if (newStack.size > oldStack.size) {
        }
    }
}
