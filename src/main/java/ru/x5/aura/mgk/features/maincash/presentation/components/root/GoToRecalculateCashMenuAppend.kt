/*
 * Builds a new list from the given stack with the stored Config placed last; the original list
 * stays unchanged, and an empty stack yields one entry.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private class GoToRecalculateCashMenuAppend(private val configuration: DefaultMainCashRootComponent.Config) : Function1<List<DefaultMainCashRootComponent.Config>, List<DefaultMainCashRootComponent.Config>> {
    override fun invoke(it: List<DefaultMainCashRootComponent.Config>): List<DefaultMainCashRootComponent.Config> = it + configuration
}
