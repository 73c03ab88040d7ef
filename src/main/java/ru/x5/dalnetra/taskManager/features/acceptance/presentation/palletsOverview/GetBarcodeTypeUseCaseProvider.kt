package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.GetBarcodeTypeUseCase

/**
 * Defers getting GetBarcodeTypeUseCase until the function is invoked, using the scope, optional
 * qualifier and optional parameters captured at construction.
 */
private class GetBarcodeTypeUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetBarcodeTypeUseCase {
    /**
     * With parameters null, no injection parameters are passed to the definition. A missing
     * definition makes Koin throw here.
     */
    override fun invoke(): GetBarcodeTypeUseCase = scope.get(
        clazz = GetBarcodeTypeUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
