/*
 * Resolves a GetWriteOffDocumentUseCase from a Koin scope on invocation, forwarding the stored
 * qualifier and optional parameter supplier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffDocumentUseCase

private class InjectGetWriteOffDocumentUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetWriteOffDocumentUseCase {
    /**
     * Each call repeats the scope lookup instead of holding on to a result.
     */
    override fun invoke(): GetWriteOffDocumentUseCase = scope.get(
        clazz = GetWriteOffDocumentUseCase::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
