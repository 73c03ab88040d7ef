/*
 * Takes the new stack and then the old stack after a change and ignores both, so passing it adds
 * no reaction.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class OrdersPushNoop: (
    List<DefaultConsumablesRootComponent.Config>,
    List<DefaultConsumablesRootComponent.Config>
) -> Unit {
        override fun invoke(
            newStack: List<DefaultConsumablesRootComponent.Config>,
            oldStack: List<DefaultConsumablesRootComponent.Config>
        ) {
            // Ничего не делаем
        }

}
