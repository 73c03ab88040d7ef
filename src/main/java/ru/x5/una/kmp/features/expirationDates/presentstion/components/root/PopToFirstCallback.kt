/*
 * Stack-change callback that receives the new and old config lists and calls onProductListResult
 * when the stack shrank.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

class PopToFirstCallback(
    private val onProductListResult: () -> Unit
) : (List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultExpirationDateRootComponent.Config>,
        oldStack: List<DefaultExpirationDateRootComponent.Config>
    ) {
        // Only a pop of one or more entries triggers the call, for example three entries down to
        // one. A push or same-size replace does nothing.
        if (newStack.size < oldStack.size) {
            onProductListResult()
        }
    }

}
