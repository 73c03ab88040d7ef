/*
 * Resolves GetStampUseCase from a held Koin scope each time it is invoked, rather than at
 * construction.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.GetStampUseCase

class InjectGetStampUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) {
    /**
     * A null qualifier selects the unqualified definition, and null parameters pass no injection
     * parameters.
     */
    operator fun invoke(): GetStampUseCase = scope.get<GetStampUseCase>(qualifier = qualifier, parameters = parameters)
}
