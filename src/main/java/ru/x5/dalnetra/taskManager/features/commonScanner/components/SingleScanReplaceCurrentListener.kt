/*
 * Receives the stack after a change as newStack and the stack before it as oldStack, like the
 * other scanner stack listeners.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

class SingleScanReplaceCurrentListener :
    (List<DefaultCommonScannerRootComponent.Config>, List<DefaultCommonScannerRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultCommonScannerRootComponent.Config>,
        oldStack: List<DefaultCommonScannerRootComponent.Config>
    ) {

    }
}
