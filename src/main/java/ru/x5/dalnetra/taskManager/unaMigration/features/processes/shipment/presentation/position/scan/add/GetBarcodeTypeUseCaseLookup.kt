/*
 * Delays resolving a GetBarcodeTypeUseCase until it is needed: the scope, the optional qualifier
 * and the optional parameters factory are stored, and each call queries Koin.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.GetBarcodeTypeUseCase

private class GetBarcodeTypeUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetBarcodeTypeUseCase {
    /**
     * A fresh scope lookup happens per call, and no result is cached.
     */
    override fun invoke(): GetBarcodeTypeUseCase = scope.get(qualifier, parameters)
}
