/*
 * Defers getting FetchProductInfoUseCase until the function is invoked, then asks the captured
 * Koin scope for it with the stored qualifier and parameter supplier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchProductInfoUseCase

class FetchProductInfoUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    /**
     * The parameter supplier is handed to Koin as is, and the Any? result needs a cast at the call
     * site.
     */
    override fun invoke(): Any? =
        scope.get(FetchProductInfoUseCase::class, qualifier, parameters)
}
