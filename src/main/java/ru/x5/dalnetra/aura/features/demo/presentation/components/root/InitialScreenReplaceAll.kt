/*
 * Discards the incoming stack and returns the held configurations as the whole new stack.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

class InitialScreenReplaceAll(
    private val configurations: Array<DefaultDemoRootComponent.Config>,
) : (List<DefaultDemoRootComponent.Config>) -> List<DefaultDemoRootComponent.Config> {
    override fun invoke(it: List<DefaultDemoRootComponent.Config>): List<DefaultDemoRootComponent.Config> {
        // toList builds a list in array order; an empty array gives an empty stack.
        return configurations.toList()
    }
}
