/*
 * Keeps a Koin scope with an optional qualifier and parameters and, when invoked, resolves
 * SendPhotosUseCase from that scope, so the lookup waits until the moment of use.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.SendPhotosUseCase

private class SendPhotosLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SendPhotosUseCase {
    override fun invoke(): SendPhotosUseCase {
        return scope.get(SendPhotosUseCase::class, qualifier, parameters)
    }
}
