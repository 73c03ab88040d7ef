/*
 * Stack-change callback that takes the new and the old stack and returns Unit without touching
 * either list.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

class DefaultExpirationDateRootComponentExpirationDatesProductInfoComponentPushDefault2 :
    Function2<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>, Unit> {
    /**
     * Neither argument is read, so this has no effect on the stacks whatever they contain.
     */
    override fun invoke(
        newStack: List<DefaultExpirationDateRootComponent.Config>,
        oldStack: List<DefaultExpirationDateRootComponent.Config>,
    ) = Unit
}
