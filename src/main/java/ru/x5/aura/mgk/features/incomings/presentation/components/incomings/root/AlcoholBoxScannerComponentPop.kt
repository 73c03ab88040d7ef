/*
 * Pops the top config off a stack but never removes the last remaining entry.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

private object AlcoholBoxScannerComponentPop :
    (List<DefaultIncomingsRootComponent.Config>) -> List<DefaultIncomingsRootComponent.Config> {
    /**
     * For example, [A, B, C] becomes [A, B]; [A] and an empty stack come back unchanged.
     */
    override fun invoke(stack: List<DefaultIncomingsRootComponent.Config>): List<DefaultIncomingsRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
