/*
 * Removes the top config while more than one remains, e.g. [A, B] becomes [A]; a one-entry stack
 * is returned as is.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

object PhotoPopTransform :
    Function1<List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>> {
    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> {
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
