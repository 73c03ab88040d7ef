/*
 * Defers resolving GetBarcodeTypeUseCase until it is invoked. Each call asks the stored Koin
 * scope, using the saved qualifier and parameters, so the lookup happens when the use case is
 * needed rather than at construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.GetBarcodeTypeUseCase

internal class GetBarcodeTypeUseCaseFactory(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetBarcodeTypeUseCase {
    override fun invoke() = scope.get<GetBarcodeTypeUseCase>(qualifier, parameters)
}
