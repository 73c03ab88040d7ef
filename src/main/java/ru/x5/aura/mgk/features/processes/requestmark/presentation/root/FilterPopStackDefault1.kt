/*
 * Produces the stack minus its top configuration, e.g. size 3 becomes size 2; a stack of one or
 * zero passes through untouched.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

internal object FilterPopStackDefault1 : (List<DefaultRequestMarkRootComponent.Config>) -> List<DefaultRequestMarkRootComponent.Config> {

    override fun invoke(stack: List<DefaultRequestMarkRootComponent.Config>): List<DefaultRequestMarkRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack

}
