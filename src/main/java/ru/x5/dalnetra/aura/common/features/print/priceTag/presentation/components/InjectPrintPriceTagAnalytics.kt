/*
 * Resolves PrintPriceTagAnalytics from a Koin scope on each invocation, so callers can keep this
 * getter and fetch the instance only when they need it.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.analytics.PrintPriceTagAnalytics

internal class InjectPrintPriceTagAnalytics(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PrintPriceTagAnalytics {
    /**
     * Any resolution failure from Koin surfaces here, at call time.
     */
    override operator fun invoke() = scope.get<PrintPriceTagAnalytics>(
        qualifier = qualifier,
        parameters = parameters
    )
}
