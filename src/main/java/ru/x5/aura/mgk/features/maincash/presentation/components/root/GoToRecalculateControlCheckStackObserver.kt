/*
 * Stack observer with the (old stack, new stack) shape over root configurations; its body reads
 * neither list and returns Unit.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

internal class GoToRecalculateControlCheckStackObserver :
    (
    List<DefaultMainCashRootComponent.Config>,
    List<DefaultMainCashRootComponent.Config>,
) -> Unit {
    override fun invoke(
        oldStack: List<DefaultMainCashRootComponent.Config>,
        newStack: List<DefaultMainCashRootComponent.Config>,
    ) {
    }
}
