/*
 * Takes the stack after a change (newStack) and before it (oldStack), and branches only when the
 * stack grew, as from [A] to [A, B].
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

class ScannerPushNewListener :
    (List<DefaultCommonScannerRootComponent.Config>, List<DefaultCommonScannerRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultCommonScannerRootComponent.Config>,
        oldStack: List<DefaultCommonScannerRootComponent.Config>
    ) {
        if (newStack.size > oldStack.size) {

        }
    }
}
