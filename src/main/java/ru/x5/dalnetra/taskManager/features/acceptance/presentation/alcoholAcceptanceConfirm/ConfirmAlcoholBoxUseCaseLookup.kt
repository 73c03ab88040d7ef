/*
 * Deferred resolver that fetches a ConfirmAlcoholBoxUseCase from the given Koin scope each time it
 * is invoked, using the stored qualifier and parameter factory, and returns it as Any.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptanceConfirm.ConfirmAlcoholBoxUseCase

class ConfirmAlcoholBoxUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
): () -> Any {
    /**
     * Each call resolves again, so whether the same instance comes back depends on how the use
     * case is registered in the scope.
     */
    override fun invoke(): Any = scope.get<ConfirmAlcoholBoxUseCase>(
        qualifier = qualifier,
        parameters = parameters,
    )
}
