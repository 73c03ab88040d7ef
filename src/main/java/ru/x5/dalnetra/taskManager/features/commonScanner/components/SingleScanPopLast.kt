/*
 * Pops the top entry unless one or none remain: [A, B, C] gives [A, B], and [A] stays [A].
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

object SingleScanPopLast :
    (List<DefaultCommonScannerRootComponent.Config>) -> List<DefaultCommonScannerRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultCommonScannerRootComponent.Config>
    ) = stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
