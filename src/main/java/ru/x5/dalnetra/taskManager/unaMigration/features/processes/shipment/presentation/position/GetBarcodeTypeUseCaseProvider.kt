/*
 * Exposes a deferred Koin lookup of GetBarcodeTypeUseCase as a no-argument function, resolving it
 * from the captured scope each time it is called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.GetBarcodeTypeUseCase

class GetBarcodeTypeUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    /**
     * Qualifier and parameters are fixed at construction, so every call requests the same
     * definition in the same way.
     */
    override fun invoke(): Any? =
        scope.get(GetBarcodeTypeUseCase::class, qualifier, parameters)
}
