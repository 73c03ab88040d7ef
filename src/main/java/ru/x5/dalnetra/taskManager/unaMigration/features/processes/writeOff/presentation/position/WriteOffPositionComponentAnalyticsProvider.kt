/*
 * Supplies WriteOffPositionComponentAnalytics lazily as a no-argument function backed by a Koin
 * scope lookup, holding an optional qualifier and parameter lambda for that lookup.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.analytics.WriteOffPositionComponentAnalytics

internal class WriteOffPositionComponentAnalyticsProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> WriteOffPositionComponentAnalytics {
    /**
     * The scope is queried on every call, evaluating the parameter lambda then; null qualifier and
     * parameters give an unqualified lookup, and no match makes Koin throw.
     */
    override fun invoke(): WriteOffPositionComponentAnalytics =
        scope.get(WriteOffPositionComponentAnalytics::class, qualifier, parameters)
}
