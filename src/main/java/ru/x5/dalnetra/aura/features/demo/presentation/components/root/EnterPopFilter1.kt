/*
 * Removes the last Config only when more than one is present, so [A, B] becomes [A] while [A] and
 * [] come back unchanged.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

object EnterPopFilter1 : (List<DefaultDemoRootComponent.Config>) -> List<DefaultDemoRootComponent.Config> {
    override fun invoke(it: List<DefaultDemoRootComponent.Config>) =
        it.takeIf { it.size > 1 }?.dropLast(1) ?: it
}
