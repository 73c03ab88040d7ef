/*
 * Pops the top config from a stack list but keeps at least one entry.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

object CommonScannerPlacementPop1: (List<DefaultCommonScannerRootComponent.Config>) -> List<DefaultCommonScannerRootComponent.Config> {
    /**
     * Three entries become the first two, while a list of one or zero comes back unchanged.
     */
    override fun invoke(stack: List<DefaultCommonScannerRootComponent.Config>): List<DefaultCommonScannerRootComponent.Config> =
        if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
}
