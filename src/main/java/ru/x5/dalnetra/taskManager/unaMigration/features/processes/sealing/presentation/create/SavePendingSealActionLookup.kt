/*
 * Lazily resolves SavePendingSealActionUseCase: the scope, qualifier and parameters are kept, and
 * each invocation of this function passes them to the Koin scope to get the use case.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.SavePendingSealActionUseCase

private class SavePendingSealActionLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SavePendingSealActionUseCase {
    override fun invoke(): SavePendingSealActionUseCase {
        return scope.get(SavePendingSealActionUseCase::class, qualifier, parameters)
    }
}
