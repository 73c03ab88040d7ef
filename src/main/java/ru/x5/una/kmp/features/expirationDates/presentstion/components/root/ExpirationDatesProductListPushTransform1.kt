/*
 * Push transform that returns a new stack with the stored Config appended on top.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import ru.x5.una.kmp.features.expirationDates.presentstion.components.root.DefaultExpirationDateRootComponent.Config

internal class ExpirationDatesProductListPushTransform1(
    private val configuration: Config
) : (List<Config>) -> List<Config> {
    /**
     * The input list is left as is, and duplicates are allowed: [A] with A becomes [A, A].
     */
    override fun invoke(it: List<Config>): List<Config> =
        it + configuration
}
