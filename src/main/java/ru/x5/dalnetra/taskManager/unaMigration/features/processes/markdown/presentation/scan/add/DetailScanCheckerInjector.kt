/*
 * Resolves a DetailScanChecker from Koin each time it is called, as a no-argument function that
 * callers can hold as a provider. The qualifier and optional parameters factory are passed
 * unchanged to the chosen scope's get.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.DetailScanChecker

// Uses the component's own scope when it has one, otherwise the Koin root scope.
class DetailScanCheckerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DetailScanChecker> {
    /**
     * Every call does a new lookup, so whether the same instance returns depends on how
     * DetailScanChecker is declared in Koin.
     */
    override fun invoke(): DetailScanChecker {
        return if (component is KoinScopeComponent) {
            component.scope.get<DetailScanChecker>(
                qualifier,
                parameters
            )
        } else {
            component.getKoin().scopeRegistry.rootScope.get<DetailScanChecker>(
                qualifier,
                parameters
            )
        }
    }

}
