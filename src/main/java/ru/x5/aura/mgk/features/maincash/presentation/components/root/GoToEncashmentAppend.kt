/*
 * Returns a new stack list with the captured Config added last, even if it is present already; the
 * input list isn't modified.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private class GoToEncashmentAppend(private val configuration: DefaultMainCashRootComponent.Config) : Function1<List<DefaultMainCashRootComponent.Config>, List<DefaultMainCashRootComponent.Config>> {
    override fun invoke(it: List<DefaultMainCashRootComponent.Config>): List<DefaultMainCashRootComponent.Config> = it + configuration
}
