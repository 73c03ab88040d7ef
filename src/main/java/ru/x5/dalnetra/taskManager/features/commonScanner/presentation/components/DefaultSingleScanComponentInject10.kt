/*
 * Acts as a deferred provider of BuildDataForWriteOffUseCase: calling it resolves the use case
 * through Koin, preferring the scope owned by the component. The file-level opt-in allows reading
 * scopeRegistry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.BuildDataForWriteOffUseCase

class DefaultSingleScanComponentInject10(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BuildDataForWriteOffUseCase {

    override fun invoke(): BuildDataForWriteOffUseCase {
        // Scoped components use their own scope, so scoped definitions resolve there; plain
        // components fall back to the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(qualifier, parameters)
    }
}
