/*
 * Back navigation step applied to the configuration stack.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

// Drops the top configuration unless only one remains.
internal object OnBackClickedPop :
    (List<DefaultMainCashRootComponent.Config>) -> List<DefaultMainCashRootComponent.Config> {
    override fun invoke(stack: List<DefaultMainCashRootComponent.Config>): List<DefaultMainCashRootComponent.Config> {
        // [A, B, C] gives [A, B]; a one-item or empty stack fails takeIf and comes back unchanged.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
