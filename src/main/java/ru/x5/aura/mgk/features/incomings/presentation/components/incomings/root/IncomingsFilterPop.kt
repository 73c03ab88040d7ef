/*
 * Pops the top config unless only one entry or none remains, in which case the stack is returned
 * as is.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

private object IncomingsFilterPop :
    (List<DefaultIncomingsRootComponent.Config>) -> List<DefaultIncomingsRootComponent.Config> {
    override fun invoke(stack: List<DefaultIncomingsRootComponent.Config>): List<DefaultIncomingsRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
