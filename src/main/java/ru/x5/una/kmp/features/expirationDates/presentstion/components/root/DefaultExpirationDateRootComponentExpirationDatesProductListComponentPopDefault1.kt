/*
 * Stack transform that removes the top entry while keeping at least one entry on the stack.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

object DefaultExpirationDateRootComponentExpirationDatesProductListComponentPopDefault1 :
    Function1<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>> {
    /**
     * For example, [A, B] gives [A] and [A] stays [A]; an empty list also fails the size check and
     * is returned unchanged.
     */
    override fun invoke(stack: List<DefaultExpirationDateRootComponent.Config>): List<DefaultExpirationDateRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
