/*
 * Supplies the subscription use case through a lazy Koin lookup, keeping the scope, qualifier and
 * parameters together so the component can hold a single function value.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationSubscribeOnIncomingDetailsUseCase

internal class SubscribeOnIncomingDetailsUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UnaMigrationSubscribeOnIncomingDetailsUseCase {
    /**
     * Koin throws when it finds no matching definition.
     */
    override fun invoke(): UnaMigrationSubscribeOnIncomingDetailsUseCase = scope.get(qualifier, parameters)
}
