/*
 * Completion callback for a push that compares stack sizes; a longer new stack means the
 * configuration was added.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

class LayoutSelectionPushCheck : Function2<List<Config>, List<Config>, Unit>{
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        if (newStack.size > oldStack.size) {
        }
    }
}
