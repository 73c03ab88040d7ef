/*
 * Lets callers get the OOS detail analytics object from a Koin scope on demand, as a plain
 * function.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.analytics.OosDetailComponentAnalytics

class OosDetailAnalyticsGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> OosDetailComponentAnalytics {
    /**
     * Each call does a new scope lookup with the stored qualifier and parameters.
     */
    override fun invoke(): OosDetailComponentAnalytics =
        scope.get(
            clazz = OosDetailComponentAnalytics::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
