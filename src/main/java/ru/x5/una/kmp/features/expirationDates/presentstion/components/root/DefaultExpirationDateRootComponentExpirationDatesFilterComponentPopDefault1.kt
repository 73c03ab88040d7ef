package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

/**
 * Drops the top entry, but never the last remaining one.
 */
object DefaultExpirationDateRootComponentExpirationDatesFilterComponentPopDefault1 :
    Function1<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>> {
    /**
     * For example [A, B] becomes [A], while [A] or an empty stack is returned as the same list.
     */
    override fun invoke(stack: List<DefaultExpirationDateRootComponent.Config>): List<DefaultExpirationDateRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
