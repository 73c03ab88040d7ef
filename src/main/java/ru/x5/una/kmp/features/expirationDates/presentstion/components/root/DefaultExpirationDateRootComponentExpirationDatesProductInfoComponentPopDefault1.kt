/*
 * Stack transform that removes the top entry unless it is the only one left.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

object DefaultExpirationDateRootComponentExpirationDatesProductInfoComponentPopDefault1 :
    Function1<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>> {
    /**
     * For example, [A, B, C] gives [A, B]; a single-entry or empty stack is returned as is.
     */
    override fun invoke(stack: List<DefaultExpirationDateRootComponent.Config>) =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
