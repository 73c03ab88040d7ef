/*
 * Deferred lookup that, on invocation, resolves the scanned direct-supplier arrival use case from
 * the captured Koin scope using the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetScannedDSArrivalUseCase

private class GetScannedDSArrivalUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {
    override fun invoke(): Any? {
        // No instance is held here; each invocation repeats the scope lookup.
        return scope.get<GetScannedDSArrivalUseCase>(qualifier, parameters)
    }
}
