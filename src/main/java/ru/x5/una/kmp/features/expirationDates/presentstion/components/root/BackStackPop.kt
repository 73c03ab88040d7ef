/*
 * Pops one config off a navigation stack but never the last one: [A, B] becomes [A], while a
 * one-entry or empty stack comes back unchanged.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

internal object BackStackPop : (List<DefaultExpirationDateRootComponent.Config>) -> List<DefaultExpirationDateRootComponent.Config> {

    override fun invoke(stack: List<DefaultExpirationDateRootComponent.Config>): List<DefaultExpirationDateRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(
            1
        ) else stack
}
