/*
 * Invoking this function object obtains SubscribeOnPalletDataUseCase from the stored Koin scope,
 * applying the optional qualifier and parameters definition given at construction.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails.SubscribeOnPalletDataUseCase

private class SubscribeOnPalletDataUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SubscribeOnPalletDataUseCase {
    override fun invoke(): SubscribeOnPalletDataUseCase {
        // A fresh lookup happens on each call, since the provider stores only the scope, qualifier
        // and parameters.
        return scope.get(
            clazz = SubscribeOnPalletDataUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
