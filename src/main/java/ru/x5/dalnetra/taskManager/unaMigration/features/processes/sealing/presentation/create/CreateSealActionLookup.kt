/*
 * Wraps a Koin scope, an optional qualifier and optional parameters into a no-argument function
 * that resolves CreateSealActionUseCase from that scope when it is called, not when it is built.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.CreateSealActionUseCase

private class CreateSealActionLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CreateSealActionUseCase {
    override fun invoke(): CreateSealActionUseCase {
        return scope.get(CreateSealActionUseCase::class, qualifier, parameters)
    }
}
