/*
 * Resolves a DeleteWriteOffDocumentUseCase from a Koin scope each time it is invoked, using the
 * stored qualifier and optional parameter supplier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWriteOffDocumentUseCase

private class InjectDeleteWriteOffDocumentUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeleteWriteOffDocumentUseCase {
    /**
     * Each call performs a new lookup with no local caching.
     */
    override fun invoke(): DeleteWriteOffDocumentUseCase = scope.get(
        clazz = DeleteWriteOffDocumentUseCase::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
