/*
 * Resolves ObserveCurrentOpenedBagUseCase from the given Koin scope each time it is invoked, so it
 * can be handed around as a plain factory function.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.ObserveCurrentOpenedBagUseCase

internal class ObserveCurrentOpenedBagUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ObserveCurrentOpenedBagUseCase {

    /**
     * The qualifier and parameters fixed at construction are used for every lookup; when they are
     * null, null is passed on to Koin.
     */
    override fun invoke(): ObserveCurrentOpenedBagUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
