/*
 * Removes the topmost config from the stack, keeping stacks of size one or zero as they are.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

private object AlcoholBoxScannerComponentPopSecond :
    (List<DefaultIncomingsRootComponent.Config>) -> List<DefaultIncomingsRootComponent.Config> {
    /**
     * For example, [A, B] becomes [A]; a single-entry stack [A] is returned unchanged.
     */
    override fun invoke(stack: List<DefaultIncomingsRootComponent.Config>): List<DefaultIncomingsRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
