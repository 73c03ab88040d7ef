/*
 * Stack-change callback that compares the new and old stack sizes and returns Unit either way.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

class DefaultExpirationDateRootComponentExpirationDatesProductInfoComponentPopDefault2 :
    Function2<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>, Unit> {
    /**
     * A shrinking stack, such as old size 3 and new size 2, takes the first branch, but both
     * branches give Unit, so the result is the same.
     */
    override fun invoke(
        newStack: List<DefaultExpirationDateRootComponent.Config>,
        oldStack: List<DefaultExpirationDateRootComponent.Config>,
    ) = if (newStack.size < oldStack.size) {
        Unit
    } else Unit
}
