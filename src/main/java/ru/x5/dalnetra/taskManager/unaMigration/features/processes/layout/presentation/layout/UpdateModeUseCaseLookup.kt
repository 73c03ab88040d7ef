/*
 * Defers resolving UpdateModeUseCase from a Koin scope until this no-argument function is invoked,
 * using the captured qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.UpdateModeUseCase

class UpdateModeUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UpdateModeUseCase {
    /**
     * The lookup repeats per call; the scope's definition decides whether the instance is shared.
     */
    override fun invoke(): UpdateModeUseCase = scope.get(qualifier, parameters)
}
