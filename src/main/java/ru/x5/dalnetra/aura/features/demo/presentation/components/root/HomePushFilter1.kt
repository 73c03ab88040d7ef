/*
 * Returns a new list with the stored configuration appended at the end, so [A] becomes [A, X],
 * with no duplicate check.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

class HomePushFilter1(
    private val configuration: DefaultDemoRootComponent.Config,
) : (List<DefaultDemoRootComponent.Config>) -> List<DefaultDemoRootComponent.Config> {
    override fun invoke(it: List<DefaultDemoRootComponent.Config>) =
        it + configuration
}
