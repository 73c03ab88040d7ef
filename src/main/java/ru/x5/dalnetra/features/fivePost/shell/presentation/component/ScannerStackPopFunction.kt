/*
 * Pop transform for a configuration stack that drops the top entry but keeps at least one.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

internal object ScannerStackPopFunction :
    (List<DefaultFivePostRootComponent.Config>) -> List<DefaultFivePostRootComponent.Config> {
    override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {
        // An empty or one-entry stack comes back unchanged; [A, B] becomes [A].
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
