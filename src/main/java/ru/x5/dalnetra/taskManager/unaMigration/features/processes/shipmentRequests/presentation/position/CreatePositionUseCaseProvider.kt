/*
 * Looks up a CreateShipmentRequestPositionUseCase in Koin each time this function is invoked,
 * passing the stored qualifier and parameters through unchanged, so callers can hold it and
 * resolve later.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.CreateShipmentRequestPositionUseCase

private class CreatePositionUseCaseProvider(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CreateShipmentRequestPositionUseCase {

    override fun invoke(): CreateShipmentRequestPositionUseCase =
        if (owner is KoinScopeComponent) {
            owner.scope.get(qualifier, parameters)
        } else {
            // Owners without their own scope resolve from the root scope; reaching it through
            // scopeRegistry is what the file-level internal-API opt-in permits.
            owner.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
}
