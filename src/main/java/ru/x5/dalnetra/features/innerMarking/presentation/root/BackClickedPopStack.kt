/*
 * Navigation transform that pops the top configuration but never the last one: [A, B] becomes [A],
 * and [A] stays [A].
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

object BackClickedPopStack : (List<DefaultInnerMarkingRootComponent.Config>) -> List<DefaultInnerMarkingRootComponent.Config> {

    override fun invoke(stack: List<DefaultInnerMarkingRootComponent.Config>): List<DefaultInnerMarkingRootComponent.Config> {
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
