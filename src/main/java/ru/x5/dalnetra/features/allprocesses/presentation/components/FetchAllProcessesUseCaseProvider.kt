/*
 * Defers resolution of UnaMigrationFetchAllProcessesUseCase until invoked and then looks it up in
 * the given Koin scope with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.components

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.allprocesses.domain.useCase.UnaMigrationFetchAllProcessesUseCase

internal class FetchAllProcessesUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UnaMigrationFetchAllProcessesUseCase {
    override fun invoke(): UnaMigrationFetchAllProcessesUseCase {
        @Suppress("UNCHECKED_CAST")
        return scope.get(
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
