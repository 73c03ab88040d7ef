/*
 * Function object that fetches a SubscribeOnAlcoholAcceptanceUseCase from the captured Koin scope
 * when invoked, rather than holding an instance.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.SubscribeOnAlcoholAcceptanceUseCase

private class SubscribeOnAlcoholAcceptanceUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SubscribeOnAlcoholAcceptanceUseCase {

    /**
     * Because resolution happens per call, whether callers share one use case depends on the
     * scope's registration, not on this provider.
     */
    override fun invoke(): SubscribeOnAlcoholAcceptanceUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
