/*
 * Pops the top config but keeps at least one: [A, B] becomes [A], while [A] or an empty list is
 * returned unchanged.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

internal object MarkBindingPopStackDefault : (List<DefaultInnerMarkingRootComponent.Config>) -> List<DefaultInnerMarkingRootComponent.Config> {
    override fun invoke(stack: List<DefaultInnerMarkingRootComponent.Config>): List<DefaultInnerMarkingRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
