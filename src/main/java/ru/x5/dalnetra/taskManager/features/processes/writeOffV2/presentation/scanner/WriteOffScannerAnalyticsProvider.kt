/*
 * Wraps a fixed Koin scope, qualifier and parameter factory into a function that resolves
 * WriteOffScannerAnalytics from that scope on each call, rather than when the provider is built.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.analytics.WriteOffScannerAnalytics

internal class WriteOffScannerAnalyticsProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> WriteOffScannerAnalytics {
    override fun invoke(): WriteOffScannerAnalytics = scope.get<WriteOffScannerAnalytics>(
        qualifier = qualifier,
        parameters = parameters,
    )
}
