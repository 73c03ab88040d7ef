/*
 * Pops the top config while at least two remain, so [A, B] becomes [A]; a one-entry or empty stack
 * comes back as is.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

object ProfileSettingsPopTransform :
    Function1<List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>> {
    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> {
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
