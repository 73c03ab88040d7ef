/*
 * Appends the held config to a stack list unless that config already sits on top.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

class CommonScannerPlacementPush5(
    private val configuration: DefaultCommonScannerRootComponent.Config,
) : (List<DefaultCommonScannerRootComponent.Config>) -> List<DefaultCommonScannerRootComponent.Config> {
    /**
     * last() throws on an empty list, so the stack must be non-empty. Only the top is compared, so
     * [A, B] pushed with A gives [A, B, A].
     */
    override fun invoke(stack: List<DefaultCommonScannerRootComponent.Config>): List<DefaultCommonScannerRootComponent.Config> =
        if (stack.last() == configuration) {
            stack
        } else {
            stack + configuration
        }
}
