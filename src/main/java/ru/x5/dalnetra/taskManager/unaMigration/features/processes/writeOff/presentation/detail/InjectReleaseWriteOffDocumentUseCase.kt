/*
 * Resolves a ReleaseWriteOffDocumentUseCase from a Koin scope on invocation, passing along the
 * stored qualifier and optional parameter supplier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.ReleaseWriteOffDocumentUseCase

private class InjectReleaseWriteOffDocumentUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ReleaseWriteOffDocumentUseCase {
    /**
     * Nothing is memoized here; each invocation looks the use case up in the scope again.
     */
    override fun invoke(): ReleaseWriteOffDocumentUseCase = scope.get(
        clazz = ReleaseWriteOffDocumentUseCase::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
