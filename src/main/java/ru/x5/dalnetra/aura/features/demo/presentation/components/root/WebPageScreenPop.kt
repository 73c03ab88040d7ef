/*
 * Steps back one configuration, keeping the bottom entry whenever only one is left.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

object WebPageScreenPop :
    (List<DefaultDemoRootComponent.Config>) -> List<DefaultDemoRootComponent.Config> {
    override fun invoke(stack: List<DefaultDemoRootComponent.Config>): List<DefaultDemoRootComponent.Config> {
        // [A, B] gives [A]; [A] or an empty stack returns as it came in.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
