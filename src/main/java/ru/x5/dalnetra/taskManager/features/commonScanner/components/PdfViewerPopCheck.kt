/*
 * Acts as a navigation completion callback that receives the new and old stacks and tests whether
 * the stack shrank after a pop.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

class PdfViewerPopCheck : Function2<List<Config>, List<Config>, Unit> {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        val isComplete = newStack.size < oldStack.size
        if (isComplete) {
        }
    }
}
