/*
 * Stack-change callback that takes the new and the old stack and returns Unit without reading or
 * changing either list.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

class DefaultExpirationDateRootComponentBackClickAndScannerReInitBringToFrontDefault2 :
    Function2<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>, Unit> {
    /**
     * Neither argument is used, so calling this in any order or any number of times has no effect
     * on the stacks.
     */
    override fun invoke(
        newStack: List<DefaultExpirationDateRootComponent.Config>,
        oldStack: List<DefaultExpirationDateRootComponent.Config>,
    ) = Unit
}
