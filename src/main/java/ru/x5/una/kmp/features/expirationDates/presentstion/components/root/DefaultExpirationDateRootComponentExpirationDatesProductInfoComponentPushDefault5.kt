/*
 * Stack transform that appends the stored configuration on top of the existing entries.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

class DefaultExpirationDateRootComponentExpirationDatesProductInfoComponentPushDefault5(
    val configuration: DefaultExpirationDateRootComponent.Config,
) :
    Function1<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>> {
    /**
     * The plus operator builds a new list, so [A, B] with configuration C gives [A, B, C] and the
     * input stays unchanged.
     */
    override fun invoke(it: List<DefaultExpirationDateRootComponent.Config>) = it + listOf(
        configuration
    )
}
