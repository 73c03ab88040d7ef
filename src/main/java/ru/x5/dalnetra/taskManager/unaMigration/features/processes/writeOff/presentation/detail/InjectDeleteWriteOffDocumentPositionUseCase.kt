/*
 * Resolves a DeleteWriteOffDocumentPositionUseCase from a Koin scope on each invocation, passing
 * along the stored qualifier and the optional parameter supplier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWriteOffDocumentPositionUseCase

private class InjectDeleteWriteOffDocumentPositionUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeleteWriteOffDocumentPositionUseCase {
    /**
     * Nothing is cached here, so every call does a fresh scope lookup.
     */
    override fun invoke(): DeleteWriteOffDocumentPositionUseCase = scope.get(
        clazz = DeleteWriteOffDocumentPositionUseCase::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
