/*
 * Drops the final configuration only when more than one is present, so [A, B] yields [A] and [A]
 * or [] is returned as given.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

internal object FilterPopStackDefault2 : (List<DefaultRequestMarkRootComponent.Config>) -> List<DefaultRequestMarkRootComponent.Config> {

    override fun invoke(stack: List<DefaultRequestMarkRootComponent.Config>): List<DefaultRequestMarkRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack

}
