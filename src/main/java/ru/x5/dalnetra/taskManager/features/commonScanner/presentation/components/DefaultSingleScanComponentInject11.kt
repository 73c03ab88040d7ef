/*
 * Supplies GetWriteOffReasonsUseCase on demand, resolving it from Koin only when invoked rather
 * than at construction. The opt-in permits access to the registry's root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffReasonsUseCase

class DefaultSingleScanComponentInject11(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetWriteOffReasonsUseCase {

    override fun invoke(): GetWriteOffReasonsUseCase {
        // A KoinScopeComponent resolves from its own scope; any other component uses the global
        // root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The parameters lambda is handed to Koin unevaluated and may be null.
        return scope.get(qualifier, parameters)
    }
}
