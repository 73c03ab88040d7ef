/*
 * Provides ValidateStampUseCase on demand by resolving it from the captured Koin scope with the
 * captured qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.ValidateStampUseCase

class InjectValidateStampUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) {
    /**
     * Each call queries the scope, so whether callers get the same instance depends on how the
     * definition is registered.
     */
    operator fun invoke(): ValidateStampUseCase = scope.get<ValidateStampUseCase>(qualifier = qualifier, parameters = parameters)
}
