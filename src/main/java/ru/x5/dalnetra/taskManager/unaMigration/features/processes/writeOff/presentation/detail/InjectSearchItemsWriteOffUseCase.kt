/*
 * Resolves a SearchItemsWriteOffUseCase from a Koin scope whenever invoked, using the qualifier
 * and optional parameter supplier given at construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase

private class InjectSearchItemsWriteOffUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SearchItemsWriteOffUseCase {
    /**
     * Each call performs a fresh scope lookup, with no caching in this wrapper.
     */
    override fun invoke(): SearchItemsWriteOffUseCase = scope.get(
        clazz = SearchItemsWriteOffUseCase::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
