/*
 * Appends the configured entry unless it is already on top: [A, B] plus C gives [A, B, C], while
 * [A, B] plus B stays [A, B].
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

class ScannerPushNew(private val configuration: DefaultCommonScannerRootComponent.Config) :
    (List<DefaultCommonScannerRootComponent.Config>) -> List<DefaultCommonScannerRootComponent.Config> {

    /**
     * Needs a non-empty stack, because last() throws on an empty list.
     */
    override fun invoke(
        stack: List<DefaultCommonScannerRootComponent.Config>
    ) = if (stack.last() != configuration) stack + configuration else stack
}
