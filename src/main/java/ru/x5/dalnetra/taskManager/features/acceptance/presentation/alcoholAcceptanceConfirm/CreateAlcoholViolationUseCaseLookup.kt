/*
 * Deferred resolver for a CreateAlcoholViolationUseCase: each call asks the held Koin scope for it
 * with the stored qualifier and optional parameter factory and returns the result typed as Any.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptanceConfirm.CreateAlcoholViolationUseCase

class CreateAlcoholViolationUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
): () -> Any {
    /**
     * Resolution happens per call, so a missing definition fails only when the lookup is invoked,
     * not when it is built.
     */
    override fun invoke(): Any = scope.get<CreateAlcoholViolationUseCase>(
        qualifier = qualifier,
        parameters = parameters,
    )
}
