/*
 * Resolves a ReleaseWriteOffDocumentUseCase from the held Koin scope on every invoke, using the
 * stored qualifier and parameter factory. Each call is a new lookup, so what it returns depends on
 * how that type is defined in the scope.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.ReleaseWriteOffDocumentUseCase

private class ReleaseWriteOffDocumentUseCaseProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ReleaseWriteOffDocumentUseCase {

    override fun invoke(): ReleaseWriteOffDocumentUseCase =
        scope.get(ReleaseWriteOffDocumentUseCase::class, qualifier, parameters)

}
