/*
 * Stack transformer that drops the top configuration only when the stack holds more than one
 * entry, so the root always stays.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

object PalletNumberFilterStackPop :
    (List<DefaultIncomingsFilterRootComponent.Config>) -> List<DefaultIncomingsFilterRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultIncomingsFilterRootComponent.Config>
    ): List<DefaultIncomingsFilterRootComponent.Config> {
        // [A, B] becomes [A]. [A] and an empty list fall through the null branch and are returned
        // unchanged.
        return stack.let { if (stack.size > 1) it else null }?.dropLast(1) ?: stack
    }
}
