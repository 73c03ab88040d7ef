package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

/**
 * Removes every entry of the same class as [configuration] and puts [configuration] on top.
 */
class DefaultExpirationDateRootComponentBackClickAndScannerReInitBringToFrontDefault1(
    val configuration: DefaultExpirationDateRootComponent.Config,
) :
    Function1<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>> {
    /**
     * Matches by class, not equality: [A, B1, C] with configuration B2 becomes [A, C, B2], and an
     * empty stack becomes [B2].
     */
    override fun invoke(stack: List<DefaultExpirationDateRootComponent.Config>) =
        stack.filterNot { it::class == configuration::class } + listOf(
            configuration
        )
}
