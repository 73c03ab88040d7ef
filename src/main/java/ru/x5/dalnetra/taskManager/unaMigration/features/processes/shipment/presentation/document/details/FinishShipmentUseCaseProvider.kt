/*
 * Acts as a lambda that looks up a FinishShipmentUseCase in the Koin scope it was given, so
 * resolution waits until the function is called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FinishShipmentUseCase

class FinishShipmentUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FinishShipmentUseCase {
    override fun invoke(): FinishShipmentUseCase {
        // Every call repeats the lookup, and a null qualifier selects the unqualified definition.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
