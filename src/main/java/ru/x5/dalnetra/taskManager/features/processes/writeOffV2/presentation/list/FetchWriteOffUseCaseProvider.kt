/*
 * Resolves a FetchWriteOffUseCase from the held Koin scope on every invoke, so each call performs
 * a fresh lookup with the stored qualifier and parameter factory rather than caching one instance.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.FetchWriteOffUseCase

private class FetchWriteOffUseCaseProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FetchWriteOffUseCase {

    override fun invoke(): FetchWriteOffUseCase =
        scope.get(FetchWriteOffUseCase::class, qualifier, parameters)

}
