/*
 * Replaces the top configuration with the held one, keeping every entry beneath it.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

class RegistrationScreenReplaceCurrent(
    private val configuration: DefaultDemoRootComponent.Config,
) : (List<DefaultDemoRootComponent.Config>) -> List<DefaultDemoRootComponent.Config> {
    override fun invoke(it: List<DefaultDemoRootComponent.Config>): List<DefaultDemoRootComponent.Config> {
        // With C held, [A, B] becomes [A, C]; an empty stack becomes [C], as dropLast accepts it.
        return it.dropLast(1) + configuration
    }
}
