/*
 * A function object that resolves PriceCheckAnalytics from a Koin scope only when invoked, passing
 * along the stored qualifier and parameters lambda.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.analytics.PriceCheckAnalytics

/**
 * Отложенное получение [PriceCheckAnalytics] из Koin-скоупа.
 */
internal class PriceCheckAnalyticsProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PriceCheckAnalytics {
    /**
     * Each call asks the scope again. Whether the same instance comes back depends on how the Koin
     * definition is declared.
     */
    override fun invoke(): PriceCheckAnalytics = scope.get(qualifier = qualifier, parameters = parameters)
}
