/*
 * Acts as a lambda that resolves ReleaseShipmentUseCase from a captured Koin scope, so the lookup
 * waits until invoke is called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.ReleaseShipmentUseCase

class ReleaseShipmentUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ReleaseShipmentUseCase {
    override fun invoke(): ReleaseShipmentUseCase {
        // The stored qualifier and optional parameter factory are passed through on each call.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
