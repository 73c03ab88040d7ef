/*
 * Completion callback for a stack pop that receives the new and the old stacks and does nothing
 * with either.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent.Config

internal class FivePostPopCompletion :
    (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
    }
}
