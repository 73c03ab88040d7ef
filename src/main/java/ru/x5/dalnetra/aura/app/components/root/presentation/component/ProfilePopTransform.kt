/*
 * Drops the top config but never the last one: [A, B] becomes [A], and a single or empty stack is
 * returned unchanged.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

object ProfilePopTransform :
    Function1<List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>> {
    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> {
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
