/*
 * Pushes the given configuration onto the stack unless it already equals the top entry.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

class InitialScreenPushNew(
    private val configuration: DefaultDemoRootComponent.Config,
) : (List<DefaultDemoRootComponent.Config>) -> List<DefaultDemoRootComponent.Config> {
    override fun invoke(stack: List<DefaultDemoRootComponent.Config>): List<DefaultDemoRootComponent.Config> {
        // With C as configuration, [A, B] becomes [A, B, C] and [A, C] stays as is; an empty stack
        // makes last() throw.
        return if (stack.last() == configuration) stack else {
            stack + configuration
        }
    }
}
