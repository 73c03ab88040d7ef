package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

/**
 * Removes every entry of the same class as [configuration] and puts [configuration] on top.
 */
class DefaultExpirationDateRootComponentBackClickAndScannerReInitBringToFrontDefault3(
    val configuration: DefaultExpirationDateRootComponent.Config,
) :
    Function1<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>> {
    /**
     * Other entries keep their order; if none shares the class of configuration, this acts as a
     * plain push.
     */
    override fun invoke(stack: List<DefaultExpirationDateRootComponent.Config>) =
        stack.filterNot { it::class == configuration::class } + listOf(
            configuration
        )
}
