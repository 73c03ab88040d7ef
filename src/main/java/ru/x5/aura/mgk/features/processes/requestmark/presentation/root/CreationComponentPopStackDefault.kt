/*
 * Returns the stack without its last configuration, so [A, B] becomes [A]; a one-element or empty
 * stack comes back as it was.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

internal object CreationComponentPopStackDefault : (List<DefaultRequestMarkRootComponent.Config>) -> List<DefaultRequestMarkRootComponent.Config> {

    override fun invoke(stack: List<DefaultRequestMarkRootComponent.Config>): List<DefaultRequestMarkRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack

}
