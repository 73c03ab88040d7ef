/*
 * Defers resolving the incoming-details loader from a Koin scope until the returned function is
 * called.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationLoadIncomingDetailsUseCase

internal class LoadIncomingDetailsUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UnaMigrationLoadIncomingDetailsUseCase {
    /**
     * A null qualifier resolves the unqualified definition, and a null parameters lambda supplies
     * no parameters.
     */
    override fun invoke(): UnaMigrationLoadIncomingDetailsUseCase = scope.get(qualifier, parameters)
}
