/*
 * Wraps a Koin lookup of FetchWriteOffUseCase in a no-argument function, deferring resolution
 * until the function is called.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.FetchWriteOffUseCase

private class FetchWriteOffUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> FetchWriteOffUseCase {
    /**
     * Each call repeats the lookup with the stored qualifier and parameters; a null qualifier
     * selects the default definition.
     */
    override fun invoke() = scope.get<FetchWriteOffUseCase>(qualifier, parameters)
}
