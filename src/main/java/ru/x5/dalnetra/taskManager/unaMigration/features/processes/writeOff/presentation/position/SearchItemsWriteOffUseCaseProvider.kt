/*
 * Exposes SearchItemsWriteOffUseCase through a no-argument function that performs a Koin scope
 * lookup with the optional qualifier and parameter lambda captured here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase

internal class SearchItemsWriteOffUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SearchItemsWriteOffUseCase {
    /**
     * The lookup is repeated on every invocation, and Koin throws if no definition matches the
     * class and qualifier.
     */
    override fun invoke(): SearchItemsWriteOffUseCase =
        scope.get(SearchItemsWriteOffUseCase::class, qualifier, parameters)
}
