/*
 * Appends the configured entry unless it already tops the stack: [A] plus B gives [A, B], while
 * [A, B] plus B stays [A, B].
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

class SingleScanPushNewSecond(private val configuration: DefaultCommonScannerRootComponent.Config) :
    (List<DefaultCommonScannerRootComponent.Config>) -> List<DefaultCommonScannerRootComponent.Config> {

    /**
     * Needs a non-empty stack, because last() throws on an empty list.
     */
    override fun invoke(
        stack: List<DefaultCommonScannerRootComponent.Config>
    ) = if (stack.last() != configuration) stack + configuration else stack
}
