/*
 * Removes the top config while keeping a floor of one: [A, B, C] becomes [A, B], and [A] or an
 * empty list comes back unchanged.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

internal object PositionPopStackDefault : (List<DefaultInnerMarkingRootComponent.Config>) -> List<DefaultInnerMarkingRootComponent.Config> {
    override fun invoke(stack: List<DefaultInnerMarkingRootComponent.Config>): List<DefaultInnerMarkingRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
