/*
 * Appends the held configuration to the stack only when the current top differs from it by Config
 * equality.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

class InitialScreenPushNewCopy(
    private val configuration: DefaultDemoRootComponent.Config,
) : (List<DefaultDemoRootComponent.Config>) -> List<DefaultDemoRootComponent.Config> {
    override fun invoke(stack: List<DefaultDemoRootComponent.Config>): List<DefaultDemoRootComponent.Config> {
        // [A] with B gives [A, B] while [A, B] with B returns the same list; last() needs a
        // non-empty stack.
        return if (stack.last() == configuration) stack else {
            stack + configuration
        }
    }
}
