/*
 * Lazily supplies a LoadProductPhotoUseCase from a Koin scope, using the qualifier and parameters
 * fixed at construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.LoadProductPhotoUseCase

class LoadProductPhotoUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> LoadProductPhotoUseCase {
    /**
     * Each call asks the scope again, so nothing is cached here.
     */
    override fun invoke(): LoadProductPhotoUseCase = scope.get(qualifier, parameters)
}
