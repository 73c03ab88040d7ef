/*
 * Ignores the incoming stack and returns the given configurations as a new list in array order, so
 * an empty array gives an empty stack.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

class EnterReplaceAllFilter1(
    private val configurations: Array<out DefaultDemoRootComponent.Config>,
) : (List<DefaultDemoRootComponent.Config>) -> List<DefaultDemoRootComponent.Config> {
    override fun invoke(it: List<DefaultDemoRootComponent.Config>) = configurations.toList()
}
