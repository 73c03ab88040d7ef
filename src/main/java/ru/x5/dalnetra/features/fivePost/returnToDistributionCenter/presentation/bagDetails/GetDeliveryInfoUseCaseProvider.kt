/*
 * Resolves a GetDeliveryInfoUseCase from the Koin scope each time this no-argument function is
 * invoked.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.GetDeliveryInfoUseCase

class GetDeliveryInfoUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetDeliveryInfoUseCase {
    override fun invoke(): GetDeliveryInfoUseCase {
        // The stored qualifier and parameters are passed on every call, and the Koin definition
        // decides whether a new instance is returned.
        return scope.get<GetDeliveryInfoUseCase>(qualifier, parameters)
    }
}
