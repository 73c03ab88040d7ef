/*
 * Wraps a Koin lookup of the barcode-type use case as a no-argument function, so the component
 * resolves it only when the function is invoked.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationGetBarcodeTypeUseCase

internal class GetBarcodeTypeUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UnaMigrationGetBarcodeTypeUseCase {
    /**
     * Each call repeats the lookup, so a factory definition gives a new instance every time.
     */
    override fun invoke(): UnaMigrationGetBarcodeTypeUseCase = scope.get(qualifier, parameters)
}
