/*
 * Supplies SearchItemsWriteOffUseCase on demand from the Koin scope given at construction, using
 * the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.SearchItemsWriteOffUseCase

class InjectSearchItemsWriteOffUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : () -> SearchItemsWriteOffUseCase {

    override fun invoke(): SearchItemsWriteOffUseCase {
        // Unlike the component-based injectors there is no root-scope fallback, and a missing
        // definition makes Koin throw.
        return scope.get(
            clazz = SearchItemsWriteOffUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }

}
