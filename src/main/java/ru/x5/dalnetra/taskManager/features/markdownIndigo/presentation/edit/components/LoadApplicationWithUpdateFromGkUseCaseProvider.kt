/*
 * Resolves a LoadApplicationWithUpdateFromGkUseCase from Koin on every call, passing the qualifier
 * and lazy parameters through unchanged; the opt-in covers the internal scope registry used for
 * the root-scope lookup.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.LoadApplicationWithUpdateFromGkUseCase

@Suppress("FunctionName")
class LoadApplicationWithUpdateFromGkUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<LoadApplicationWithUpdateFromGkUseCase> {

    override fun invoke(): LoadApplicationWithUpdateFromGkUseCase {
        // A component that owns a Koin scope resolves from that scope, so scoped definitions win;
        // any other component falls back to the root scope.
        if (component is KoinScopeComponent) {
            return component.scope.get(qualifier, parameters)
        }
        return component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
    }
}
