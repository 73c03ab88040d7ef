/*
 * Stack-change callback shaped like PopToFirstCallback. It takes the new and old config lists and
 * compares their sizes.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

class PopToStackShrinkCheck() : (List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultExpirationDateRootComponent.Config>,
        oldStack: List<DefaultExpirationDateRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
    }

}
