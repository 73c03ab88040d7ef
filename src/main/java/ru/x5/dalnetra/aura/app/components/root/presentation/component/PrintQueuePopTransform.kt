/*
 * Pops the top config only when the stack holds two or more entries: [A, B] becomes [A], while [A]
 * stays [A].
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

object PrintQueuePopTransform :
    Function1<List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>> {
    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> {
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
