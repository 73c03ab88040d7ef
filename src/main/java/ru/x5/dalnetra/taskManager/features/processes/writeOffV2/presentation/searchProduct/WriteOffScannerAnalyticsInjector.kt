/*
 * Function object that gets WriteOffScannerAnalytics from the scope given at construction each
 * time it is invoked, passing the optional qualifier and parameters to Koin.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.analytics.WriteOffScannerAnalytics

private class WriteOffScannerAnalyticsInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> WriteOffScannerAnalytics {
    override fun invoke(): WriteOffScannerAnalytics =
        scope.get(qualifier, parameters)
}
