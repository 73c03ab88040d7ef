/*
 * Deferred lookup that, when invoked, resolves the arrival-list barcode-type use case from the
 * captured Koin scope with the stored qualifier and optional parameter supplier.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetArrivalListBarcodeTypeUseCase

private class GetArrivalListBarcodeTypeUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {
    override fun invoke(): Any? {
        // Every call does a fresh scope lookup; this class itself keeps no resolved instance.
        return scope.get<GetArrivalListBarcodeTypeUseCase>(qualifier, parameters)
    }
}
