/*
 * Pops the top configuration unless only one remains: [A, B, C] gives [A, B], while [A] is
 * returned unchanged.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

object PositionComponentPopStack : (List<DefaultInnerMarkingRootComponent.Config>) -> List<DefaultInnerMarkingRootComponent.Config> {

    override fun invoke(stack: List<DefaultInnerMarkingRootComponent.Config>): List<DefaultInnerMarkingRootComponent.Config> {
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
