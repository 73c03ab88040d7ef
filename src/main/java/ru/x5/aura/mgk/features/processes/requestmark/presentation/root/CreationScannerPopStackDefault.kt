/*
 * Pops the top configuration by returning all but the last element, but only while two or more
 * remain; [A] stays [A].
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

internal object CreationScannerPopStackDefault : (List<DefaultRequestMarkRootComponent.Config>) -> List<DefaultRequestMarkRootComponent.Config> {

    override fun invoke(stack: List<DefaultRequestMarkRootComponent.Config>): List<DefaultRequestMarkRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack

}
