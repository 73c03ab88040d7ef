/*
 * Drops the last config if the stack has more than one entry, so [A, B, C] becomes [A, B] and [A]
 * stays.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

object PrintQueueSecondPopTransform :
    Function1<List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>> {
    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> {
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
