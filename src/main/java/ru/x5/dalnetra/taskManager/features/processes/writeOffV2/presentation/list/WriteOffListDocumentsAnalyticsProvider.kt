/*
 * Gives WriteOffListDocumentsAnalytics as a no-argument function, resolved from Koin on each call
 * with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.analytics.WriteOffListDocumentsAnalytics

internal class WriteOffListDocumentsAnalyticsProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<WriteOffListDocumentsAnalytics> {
    /**
     * It always uses the scope it was given, with no fallback to the root scope.
     */
    override operator fun invoke(): WriteOffListDocumentsAnalytics =
        scope.get(
            qualifier = qualifier,
            parameters = parameters
        )
}
