/*
 * Resolves a WriteOffDocumentAnalytics from a fixed Koin scope on every call, so the lookup can be
 * handed to anything that expects a no-argument factory.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.analytics.WriteOffDocumentAnalytics

class WriteOffDetailAnalyticsLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<WriteOffDocumentAnalytics> {
    override fun invoke(): WriteOffDocumentAnalytics {
        // Qualifier and parameters pass through unchanged; a null qualifier picks the unqualified
        // definition.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
