/*
 * Wraps a Koin lookup of RemoveParcelFromBagUseCase as a Function0, resolving it again with the
 * stored qualifier and parameters every time it is called.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.RemoveParcelFromBagUseCase

private class RemoveParcelFromBagUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<RemoveParcelFromBagUseCase> {
    override fun invoke(): RemoveParcelFromBagUseCase = scope.get(qualifier, parameters)
}
