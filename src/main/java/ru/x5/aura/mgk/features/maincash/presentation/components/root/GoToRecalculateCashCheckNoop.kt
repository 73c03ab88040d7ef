/*
 * Receives two configuration stacks, new then old, and ignores both; the class holds no state.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private class GoToRecalculateCashCheckNoop : Function2<List<DefaultMainCashRootComponent.Config>, List<DefaultMainCashRootComponent.Config>, Unit> {
    override fun invoke(newStack: List<DefaultMainCashRootComponent.Config>, oldStack: List<DefaultMainCashRootComponent.Config>) {}
}
