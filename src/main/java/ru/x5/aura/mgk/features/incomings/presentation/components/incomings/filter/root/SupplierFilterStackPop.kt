/*
 * Stack transformer that removes the top configuration only while at least two remain, so the root
 * entry is never popped.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

object SupplierFilterStackPop :
    (List<DefaultIncomingsFilterRootComponent.Config>) -> List<DefaultIncomingsFilterRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultIncomingsFilterRootComponent.Config>
    ): List<DefaultIncomingsFilterRootComponent.Config> {
        // For [A, B] this returns [A]. For [A] or an empty list the null branch falls back to the
        // stack unchanged.
        return stack.let { if (stack.size > 1) it else null }?.dropLast(1) ?: stack
    }
}
