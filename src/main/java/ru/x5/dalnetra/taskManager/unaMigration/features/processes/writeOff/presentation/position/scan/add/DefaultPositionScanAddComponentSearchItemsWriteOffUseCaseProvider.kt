/*
 * Defers getting SearchItemsWriteOffUseCase from a Koin scope until the provider is invoked,
 * keeping the qualifier and parameter supplier for that lookup.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase

// Resolves the use case from the Koin scope when first requested.
class SearchItemsWriteOffUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SearchItemsWriteOffUseCase?> {
    /**
     * Throws if the scope has no matching definition for this class and qualifier; nothing is
     * caught here.
     */
    override operator fun invoke(): SearchItemsWriteOffUseCase {
        return scope.get<SearchItemsWriteOffUseCase>(
            SearchItemsWriteOffUseCase::class,
            qualifier,
            parameters
        )
    }
}
