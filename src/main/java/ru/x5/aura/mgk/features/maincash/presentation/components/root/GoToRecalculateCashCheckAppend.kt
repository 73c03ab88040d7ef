/*
 * Appends the captured Config to the end of a copy of the given stack, e.g. [A, B] becomes [A, B,
 * C]; duplicates are allowed.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private class GoToRecalculateCashCheckAppend(private val configuration: DefaultMainCashRootComponent.Config) : Function1<List<DefaultMainCashRootComponent.Config>, List<DefaultMainCashRootComponent.Config>> {
    override fun invoke(it: List<DefaultMainCashRootComponent.Config>): List<DefaultMainCashRootComponent.Config> = it + configuration
}
