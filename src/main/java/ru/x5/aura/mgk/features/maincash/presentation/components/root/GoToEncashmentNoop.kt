/*
 * Takes a new and an old configuration stack and does nothing with either; it returns Unit.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private class GoToEncashmentNoop : Function2<List<DefaultMainCashRootComponent.Config>, List<DefaultMainCashRootComponent.Config>, Unit> {
    override fun invoke(newStack: List<DefaultMainCashRootComponent.Config>, oldStack: List<DefaultMainCashRootComponent.Config>) {}
}
