/*
 * Resolves the scanner analytics object from a Koin scope each time it is called, passing through
 * an optional qualifier and an optional parameters supplier.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.analytics.PriceTagsVerificationScannerAnalytics

private class AnalyticsInjection(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PriceTagsVerificationScannerAnalytics {
    override fun invoke(): PriceTagsVerificationScannerAnalytics {
        // Each call runs a fresh lookup, so whether the same instance comes back depends on how
        // the scope defines it.
        return scope.get(
            clazz = PriceTagsVerificationScannerAnalytics::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
