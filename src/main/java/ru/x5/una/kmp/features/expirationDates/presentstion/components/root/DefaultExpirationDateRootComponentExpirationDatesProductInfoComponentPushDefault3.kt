/*
 * Stack transform that appends the stored configuration on top of the existing entries.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

class DefaultExpirationDateRootComponentExpirationDatesProductInfoComponentPushDefault3(
    val configuration: DefaultExpirationDateRootComponent.Config,
) :
    Function1<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>> {
    /**
     * Entries of the same class are kept, so [A] with configuration B gives [A, B]; an empty stack
     * gives [B].
     */
    override fun invoke(it: List<DefaultExpirationDateRootComponent.Config>) = it + listOf(
        configuration
    )
}
