/*
 * Resolves a LoadProductPhotoUseCase from a Koin scope each time it is called, forwarding the
 * stored qualifier and optional parameters supplier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.LoadProductPhotoUseCase

private class InjectLoadProductPhotoUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LoadProductPhotoUseCase {
    /**
     * Every call performs its own lookup in the scope.
     */
    override fun invoke(): LoadProductPhotoUseCase = scope.get(
        clazz = LoadProductPhotoUseCase::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
