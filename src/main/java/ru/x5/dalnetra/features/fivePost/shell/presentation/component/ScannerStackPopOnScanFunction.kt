/*
 * Pop transform that removes the top configuration only when more than one remains, so the stack
 * is never emptied.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

internal object ScannerStackPopOnScanFunction :
    (List<DefaultFivePostRootComponent.Config>) -> List<DefaultFivePostRootComponent.Config> {
    override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {
        // With fewer than two entries the input is returned as is; [A, B, C] becomes [A, B].
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
