/*
 * Stack transform that appends the stored configuration on top of the existing entries.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

class DefaultExpirationDateRootComponentExpirationDatesProductInfoComponentPushDefault1(
    val configuration: DefaultExpirationDateRootComponent.Config,
) :
    Function1<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>> {
    /**
     * No duplicate check is made, so [A, C] with configuration C gives [A, C, C]; the input list
     * itself is not changed.
     */
    override fun invoke(it: List<DefaultExpirationDateRootComponent.Config>) = it + listOf(
        configuration
    )
}
